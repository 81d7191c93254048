package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.ProblemFeedBackActivity;

/**
 * 问题反馈
 */

public class PProblemFeedBackA extends XPresent<ProblemFeedBackActivity> {
}
