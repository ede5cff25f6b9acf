package com.xlx.speech.voicereadsdk.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * Stand-in for the voice-read ad SDK's ad detail, as the voice-ad server sends it (fields as the code
 * reads them). It travels between screens as a Parcelable holding its JSON.
 */
public class SingleAdDetailResult implements Parcelable {

    public String logId;
    public String tagId;
    public String adId;
    public String adName;
    public float icpmOne;
    /** Which of the SDK's screens shows the ad. */
    public int advertType;
    public int readingNoReward;

    public static final Creator<SingleAdDetailResult> CREATOR = new Creator<SingleAdDetailResult>() {
        @Override
        public SingleAdDetailResult createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), SingleAdDetailResult.class);
        }

        @Override
        public SingleAdDetailResult[] newArray(int size) {
            return new SingleAdDetailResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
