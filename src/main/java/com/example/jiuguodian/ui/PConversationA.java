/*
 * Empty presenter bound to ConversationActivity, with no methods of its own.
 */
package com.example.jiuguodian.ui;

import cn.droidlover.xdroidmvp.mvp.XPresent;

public class PConversationA extends XPresent<ConversationActivity> {
}
