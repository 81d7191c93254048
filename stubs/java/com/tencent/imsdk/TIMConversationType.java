// Stand-in for Tencent IM's com.tencent.imsdk.TIMConversationType: one-to-one or group conversation.
package com.tencent.imsdk;

/**
 * Lacks the SDK's Invalid and System values.
 */
public enum TIMConversationType {
    C2C,
    Group
}
