package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.im.chat.ChatActivity;

/**
 * Presenter for ChatActivity; it declares no requests of its own.
 */
public class PChatA extends XPresent<ChatActivity> {
}
