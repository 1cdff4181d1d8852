// Stand-in for the video-editing SDK's CloudAuthorizationInfo (credentials of a cloud music service).
package com.rd.veuisdk.model;

import java.io.Serializable;

public class CloudAuthorizationInfo implements Serializable {
}
