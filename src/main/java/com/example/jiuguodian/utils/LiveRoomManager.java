/*
 * Hands each new room id synchronously, on the calling thread, to a single listener. Only the
 * create-success callback is ever called here.
 */
package com.example.jiuguodian.utils;

import java.util.Random;

/**
 * Creates live rooms for the anchor. A TRTC room needs only a number that is not in use, so a new
 * room gets a random six-digit id and the anchor who enters it first opens it.
 */
public class LiveRoomManager {

    public interface RoomListListener {
        void onCreateRoomSuccess(String roomId);

        void onDestoryRoomSuccess();

        void onError(String errorInfo);
    }

    private final Random random = new Random();
    private RoomListListener roomListListener;

    public void setRoomListListener(RoomListListener listener) {
        this.roomListListener = listener;
    }

    public void createLiveRoom() {
        // nextInt(900000) gives 0 to 899999, so ids run from 100000 to 999999 and always have six
        // digits.
        String roomId = String.valueOf(100000 + random.nextInt(900000));
        // Without a listener, the new id is dropped.
        if (roomListListener != null) {
            roomListListener.onCreateRoomSuccess(roomId);
        }
    }
}
