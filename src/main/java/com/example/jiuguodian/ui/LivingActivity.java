/*
 * Screen for starting a live broadcast. initData creates a LiveRoomManager and registers this
 * activity as its room listener, and the enter button asks the manager to create a room. When the
 * manager reports success, the screen opens LivePushActivity as anchor of the new room. Manager
 * errors are shown as long toasts, and the back icon closes the screen.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PLivingA;
import com.example.jiuguodian.utils.LiveRoomManager;
import com.tencent.trtc.TRTCCloudDef;

public class LivingActivity extends XActivity<PLivingA> implements LiveRoomManager.RoomListListener {

    @BindView(R.id.room_list_ic_back)
    ImageView roomListIcBack;
    @BindView(R.id.bt_enter_live)
    Button btEnterLive;

    private LiveRoomManager mLiveRoomManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_living;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiveRoomManager = new LiveRoomManager();
        mLiveRoomManager.setRoomListListener(this);
    }

    @Override
    public PLivingA newP() {
        return new PLivingA();
    }

    /**
     * Switches on the clicked view's id; the enter-live case relies on initData having created
     * mLiveRoomManager first.
     */
    @OnClick({R.id.room_list_ic_back, R.id.bt_enter_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.room_list_ic_back:
                Router.pop(context);
                break;
            case R.id.bt_enter_live:
                mLiveRoomManager.createLiveRoom();
                break;
        }
    }

    /**
     * The room id is passed as both room_id and user_id, and role_type is fixed to the anchor
     * role, so the push screen starts as host of the room just created.
     */
    @Override
    public void onCreateRoomSuccess(String roomId) {
        //已经创建好房间了
        Router.newIntent(context)
                .putString("room_id", String.valueOf(roomId))
                .putString("user_id", String.valueOf(roomId))
                .putInt("role_type", TRTCCloudDef.TRTCRoleAnchor)
                .to(LivePushActivity.class)
                .launch();
    }

    @Override
    public void onDestoryRoomSuccess() {
    }

    @Override
    public void onError(String errorInfo) {
        // Posts the toast to the UI thread, so it is shown correctly whichever thread the manager
        // reports the error on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, errorInfo, Toast.LENGTH_LONG).show();
            }
        });
    }
}
