// Stand-in for Tencent LiteAV's com.tencent.liteav.TXLiteAVCode: the error code the app checks.
package com.tencent.liteav;

public class TXLiteAVCode {
    /** Entering the room failed. */
    public static final int ERR_ROOM_ENTER_FAIL = -3301;
}
