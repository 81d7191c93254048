package com.example.jiuguodian.bean;

/**
 * Reply of GET api/getProbeShopCommentList and api/getEntryProbeShopCommentList: the same shape as the
 * product comments (MainCommentBean).
 */
public class DiscoveryVideoCommentBean extends MainCommentBean {
}
