package com.xlx.speech.voicereadsdk.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.xlx.speech.voicereadsdk.bean.AdReward;

import java.util.HashMap;

/** Stand-in for the voice-read ad SDK's multiple-reward ad: its ad detail and reward map; travels as JSON. */
public class MultipleRewardAdResult implements Parcelable {

    public SingleAdDetailResult advert;
    public HashMap<Float, AdReward> rewardMap;

    public HashMap<Float, AdReward> getRewardMap() {
        return rewardMap;
    }

    public static final Creator<MultipleRewardAdResult> CREATOR = new Creator<MultipleRewardAdResult>() {
        @Override
        public MultipleRewardAdResult createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), MultipleRewardAdResult.class);
        }

        @Override
        public MultipleRewardAdResult[] newArray(int size) {
            return new MultipleRewardAdResult[size];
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
