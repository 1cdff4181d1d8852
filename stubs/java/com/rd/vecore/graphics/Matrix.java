// Stand-in for the video-editing SDK's renderer matrix.
package com.rd.vecore.graphics;

public class Matrix extends android.graphics.Matrix {
}
