package com.ironsource.adqualitysdk.sdk.activity;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

final class ActivityEventDispatcher$10 implements ActivityResumeListener {
    private static int invokeCounter = 1;
    private static int tempCounter;
    private static int[] cipherKey = {};
    final ActivityEventDispatcher dispatcher;
    private List activities;

    ActivityEventDispatcher$10(ActivityEventDispatcher activityEventDispatcher, List list) {
        this.dispatcher = activityEventDispatcher;
        this.activities = list;
    }

    @Override
    public final void onActivityPreResume(Activity activity) {
        int i = invokeCounter + 103;
        tempCounter = i % 128;
        report(((i % 2 != 0 ? 0 : 1) != 0
                ? decode(new int[]{}, 11 - KeyEvent.getDeadChar(0, 0))
                : decode(new int[]{}, KeyEvent.getDeadChar(0, 0) * 78)).intern(), activity, this.activities);
    }

    @Override
    public final void onActivityPostResume(Activity activity) {
        int i = tempCounter + 119;
        invokeCounter = i % 128;
        report(((i % 2 == 0 ? 62 : 1) != 1
                ? decode(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() + 0) * 72)
                : decode(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15)).intern(), activity, this.activities);
    }

    private void report(String str, Activity activity, List<String> list) {
        int i = invokeCounter + 63;
        tempCounter = i % 128;
        if (ActivityEventDispatcher.isActivityListed(activity, list)) {
            String eventName = new StringBuilder()
                    .append(decode(new int[]{}, View.MeasureSpec.getMode(0) + 17).intern())
                    .append(str).toString();
            ActivityEventDispatcher.dispatchEvent(this.dispatcher, eventName, true, false, Collections.singletonList(activity));
            this.dispatcher.scheduleActivityTask(new ActivityEventDispatcher$10$1(this, eventName, activity));
        }
        int i2 = tempCounter + 103;
        invokeCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int i3 = 20 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decrypts an obfuscated string constant, two ints per 64-bit block.
    private static String decode(int[] data, int length) {
        String str;
        synchronized (TeaState.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] key = cipherKey.clone();
            TeaState.index = 0;
            while (TeaState.index < data.length) {
                block[0] = (char) (data[TeaState.index] >> 16);
                block[1] = (char) data[TeaState.index];
                block[2] = (char) (data[TeaState.index + 1] >> 16);
                block[3] = (char) data[TeaState.index + 1];
                TeaState.left = (block[0] << 16) + block[1];
                TeaState.right = (block[2] << 16) + block[3];
                TeaState.schedule(key);
                for (int round = 0; round < 16; round++) {
                    TeaState.right = TeaState.mix(TeaState.left ^= key[round]) ^ TeaState.right;
                    int temp = TeaState.left;
                    TeaState.left = TeaState.right;
                    TeaState.right = temp;
                }
                int temp = TeaState.left;
                TeaState.left = TeaState.right;
                TeaState.right = temp;
                TeaState.right = temp ^ key[16];
                TeaState.left ^= key[17];
                block[0] = (char) (TeaState.left >>> 16);
                block[1] = (char) TeaState.left;
                block[2] = (char) (TeaState.right >>> 16);
                block[3] = (char) TeaState.right;
                TeaState.schedule(key);
                out[TeaState.index << 1] = block[0];
                out[(TeaState.index << 1) + 1] = block[1];
                out[(TeaState.index << 1) + 2] = block[2];
                out[(TeaState.index << 1) + 3] = block[3];
                TeaState.index += 2;
            }
            str = new String(out, 0, length);
        }
        return str;
    }
}
