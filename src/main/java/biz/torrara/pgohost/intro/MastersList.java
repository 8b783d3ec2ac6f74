/*
 * Holds the host URL, the forced-update flag and the latest version code from the master list
 * response. Gson fills the fields through their SerializedName keys, and the Parcelable methods
 * write and read them in one fixed order.
 */
package biz.torrara.pgohost.intro;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MastersList implements Parcelable {

    @SerializedName(value = "host_web_url")
    private String hostWebUrl;

    @SerializedName(value = "android_app_force_update")
    private boolean forceUpdate;

    @SerializedName(value = "android_latest_version_code")
    private int latestVersionCode;

    public MastersList() {
    }

    /**
     * Reads in the same order that writeToParcel writes: a string, an int, then one byte where any
     * non-zero value means true.
     */
    public MastersList(Parcel parcel) {
        hostWebUrl = parcel.readString();
        latestVersionCode = parcel.readInt();
        forceUpdate = parcel.readByte() != 0;
    }

    public static final Creator<MastersList> CREATOR = new Creator<MastersList>() {
        @Override
        public MastersList createFromParcel(Parcel in) {
            return new MastersList(in);
        }

        @Override
        public MastersList[] newArray(int size) {
            return new MastersList[size];
        }
    };

    public String getHostWebUrl() {
        return hostWebUrl;
    }

    public int getLatestVersionCode() {
        return latestVersionCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(hostWebUrl);
        parcel.writeInt(latestVersionCode);
        // true is written as 1 and false as 0.
        parcel.writeByte((byte) (forceUpdate ? 0x01 : 0x00));
    }
}
