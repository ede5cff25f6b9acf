package com.baidu.speech;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's speech engine (the device's microphone and the recognition service): it
 * keeps the commands sent to it and, when a started recording stops, hands its registered
 * listener the text the user said (set by say) as a final result, then the end of the recording.
 */
public class EventManager {

    /** Hears the engine's events: a name and its JSON parameters. */
    public interface EventListener {
        void onEvent(String name, String params, byte[] data, int offset, int length);
    }

    /** The commands sent to any engine, each with its JSON parameters. */
    public static final List<String> commands = new ArrayList<>();
    private static String said = "";

    private final List<EventListener> listeners = new ArrayList<>();
    private boolean recording;

    public EventManager(Context context) {
    }

    /** What the user says into the microphone next. */
    public static void say(String text) {
        said = text;
    }

    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void send(String name, String params, byte[] data, int offset, int length) {
        commands.add(name + " " + params);
        if ("asr.start".equals(name)) {
            recording = true;
        } else if ("asr.cancel".equals(name)) {
            recording = false;
        } else if ("asr.stop".equals(name) && recording) {
            recording = false;
            String text = said.replace("\"", "");
            said = "";
            for (EventListener listener : new ArrayList<>(listeners)) {
                if (!text.isEmpty()) {
                    listener.onEvent("asr.partial", "{\"results_recognition\":[\"" + text + "\"],\"result_type\":\"final_result\"}", null, 0, 0);
                }
                listener.onEvent("asr.finish", text.isEmpty() ? "{\"error\":7}" : "{\"error\":0}", null, 0, 0);
            }
        }
    }
}
