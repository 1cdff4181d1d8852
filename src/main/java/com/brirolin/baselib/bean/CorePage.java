package com.brirolin.baselib.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A page of the app: the fragment class to show and the arguments it gets. CorePageManager opens
 * it, inside the current activity or in a new CorePageActivity (passed as the COREPAGE extra).
 */
public class CorePage implements Parcelable {

    private Class<?> clazz;
    private Bundle bundle;

    public CorePage(Class<?> clazz) {
        this(clazz, null);
    }

    public CorePage(Class<?> clazz, Bundle bundle) {
        this.clazz = clazz;
        this.bundle = bundle;
    }

    protected CorePage(Parcel in) {
        String name = in.readString();
        try {
            clazz = name == null ? null : Class.forName(name);
        } catch (ClassNotFoundException e) {
            clazz = null;
        }
        bundle = in.readBundle(CorePage.class.getClassLoader());
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clazz == null ? null : clazz.getName());
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CorePage> CREATOR = new Creator<CorePage>() {
        @Override
        public CorePage createFromParcel(Parcel in) {
            return new CorePage(in);
        }

        @Override
        public CorePage[] newArray(int size) {
            return new CorePage[size];
        }
    };
}
