package com.xlx.speech.voicereadsdk.bean.resp;

import java.util.List;

/** Stand-in for the voice-read ad SDK's live data: the poll interval, the watch count and the new messages. */
public class LiveVideoDataInfo {

    private int imPollMilliseconds;
    private NumMapDTO numMap;
    private List<ImListDTO> imList;

    public int getImPollMilliseconds() {
        return imPollMilliseconds;
    }

    public NumMapDTO getNumMap() {
        return numMap;
    }

    public List<ImListDTO> getImList() {
        return imList;
    }

    public static class NumMapDTO {
        private int userNum;

        public int getUserNum() {
            return userNum;
        }
    }

    public static class ImListDTO {
        private String msgId;
        private int msgType;
        private String nickname;
        private String msg;

        public String getMsgId() {
            return msgId;
        }

        public int getMsgType() {
            return msgType;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMsg() {
            return msg;
        }
    }
}
