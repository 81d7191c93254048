/*
 * Shows a vertically paged feed with one video per screen, fetched from the presenter page by
 * page; pull-to-refresh replaces the list and load-more appends to it. Two TXVodPlayer instances
 * take turns by position parity: even pages play on mCurrentVodPlayer and odd pages on
 * mNextVodPlayer. While one plays, the idle one loads the following video paused, so a forward
 * swipe can just resume it. The pager listener drives playback through startMyPlayer, an event-bus
 * message starts or pauses it from outside, and onPause stops both players. Row buttons and header
 * buttons first send users with no stored token to the login screen.
 */
package com.example.jiuguodian.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.FindVideoAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.FindVideoListBean;
import com.example.jiuguodian.bean.MainSelectVideoBean;
import com.example.jiuguodian.loading.PreloadManager;
import com.example.jiuguodian.persenter.PFindF;
import com.example.jiuguodian.ui.FindDetailsActivity;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.ShopDetailsActivity;
import com.example.jiuguodian.ui.WatchLivingListActivity;
import com.example.jiuguodian.updateview.FindPublishTalkActivity;
import com.example.jiuguodian.utils.dialog.BottomShareDialog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;
import com.yc.pagerlib.recycler.OnPagerListener;
import com.yc.pagerlib.recycler.PagerLayoutManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：视频
 */
public class FindFragment extends XFragment<PFindF> {

    @BindView(R.id.go_living)
    TextView goLiving;
    @BindView(R.id.go_find_details)
    TextView goFindDetails;
    @BindView(R.id.videoRecycler)
    RecyclerView videoRecycler;
    @BindView(R.id.find_publish)
    ImageView findPublish;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private FindVideoAdapter findVideoAdapter;
    /**
     * Initial empty row list given to the adapter; later code reads rows through
     * findVideoAdapter.getData() instead.
     */
    private List<FindVideoListBean.DataSetBean.ListBean> videoList = new ArrayList<>();
    /**
     * One-based page index. A page 1 result resets it to 1, load-more increments it, and a failed
     * load-more steps it back. A result for page 1 replaces the list, and any other page appends to it.
     */
    private int page = 1;
    /**
     * Player for even positions (0, 2, 4 ...); while an odd position plays, it holds the following
     * video loaded without autoplay.
     */
    private TXVodPlayer mCurrentVodPlayer;
    /**
     * Player for odd positions; while an even position plays, it holds the following video loaded
     * without autoplay.
     */
    private TXVodPlayer mNextVodPlayer;
    private int currPosition = 0;
    /**
     * Direction flag from the last onPageRelease; startMyPlayer resumes the preloaded player when
     * it is true and starts the URL afresh when it is false.
     */
    private boolean next;
    private BottomShareDialog bottomShareDialog;
    /**
     * Whether a tap has paused the even-position player; a tap toggles it, and starting an even
     * page clears it.
     */
    private boolean isCurrPause = false;
    /**
     * Same as isCurrPause, but for the odd-position player.
     */
    private boolean isNextPause = false;
    /**
     * Login token read once in initData and reused for every list request; the click handlers read
     * it again from SharedPref.
     */
    private String token;
    private int videoPosition = 0;
    /**
     * Pause icon of the page that startMyPlayer last set up; the tap listeners of both players
     * show and hide this one view.
     */
    private ImageView videoPause;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_living;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The token is read first because page 1 is requested with it on the next line.
        token = SharedPref.getInstance().getString("token", "");
        getP().getFindVideoList(token, page);
        // Both players exist before the bus subscription below, whose callback plays or pauses
        // them.
        mCurrentVodPlayer = new TXVodPlayer(context);
        mNextVodPlayer = new TXVodPlayer(context);
        BusProvider.getBus().toFlowable(MainSelectVideoBean.class).subscribe(new Consumer<MainSelectVideoBean>() {
            @Override
            public void accept(MainSelectVideoBean videoBean) throws Exception {
                int isVideo = videoBean.getIsVideo();
                videoPosition = isVideo;
                // A value of 2 restarts playback at the first page; any other value pauses both
                // players without stopping them.
                if (isVideo == 2) {
                    startMyPlayer(0);
                    currPosition = 0;
                } else {
                    mCurrentVodPlayer.pause();
                    mNextVodPlayer.pause();
                }
            }
        });

        // The share dialog is built once, before any share tap can show it.
        initBottomShare();
        // The layout manager shows one item per screen and reports init, release and selection to
        // the listener set below.
        final PagerLayoutManager manager = new PagerLayoutManager(context, OrientationHelper.VERTICAL);
        findVideoAdapter = new FindVideoAdapter(R.layout.item_find_recycler_layout, videoList);
        videoRecycler.setAdapter(findVideoAdapter);
        videoRecycler.setLayoutManager(manager);
        //下拉刷新
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for page 1 so the result replaces the list rather than appending
                // to it; the page count goes back to 1 only when that result arrives, so a failed
                // refresh keeps the next load-more after the pages still shown.
                getP().getFindVideoList(token, 1);
            }
        });
        //上拉加载
        findVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. Example: with pages 1 and 2 shown, this
                // asks for 3, and a failed reply sets the field back to 2.
                page++;
                getP().getFindVideoList(token, page);
            }
        });
        manager.setOnViewPagerListener(new OnPagerListener() {
            @Override
            public void onInitComplete() {
                // Plays the first item once the pager has laid out its first page; startMyPlayer
                // returns at once if the list is still empty.
                startMyPlayer(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Stored for startMyPlayer, which reads it on the next page selection to choose
                // between resume and startPlay.
                FindFragment.this.next = isNext;
                // The released page's parity names its player: even positions belong to
                // mCurrentVodPlayer, odd ones to mNextVodPlayer. The cover is shown again and
                // stays up until a player reports its first I-frame.
                if (position % 2 == 0) {
                    if (mCurrentVodPlayer != null) {
                        mCurrentVodPlayer.pause();
                        // getViewByPosition returns null when the row has no laid-out view, hence
                        // the check.
                        ImageView coverPicture = (ImageView) findVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
                        if (coverPicture != null) {
                            coverPicture.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (mNextVodPlayer != null) {
                        mNextVodPlayer.pause();
                        ImageView coverPicture = (ImageView) findVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
                        if (coverPicture != null) {
                            coverPicture.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean bottom) {
                currPosition = position;
                startMyPlayer(position);
            }
        });

        findVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String goodId = findVideoAdapter.getData().get(position).getGoodShareId();
                String memberId = findVideoAdapter.getData().get(position).getMemberId();
                int isCollect = findVideoAdapter.getData().get(position).getIsCollect();
                // The token is read again here rather than taken from the field, so a login made
                // after initData counts.
                String token = SharedPref.getInstance().getString("token", "");
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {

                    switch (view.getId()) {
                        case R.id.find_introduce://点击商品货架
                            Router.newIntent(context).putString("goodShareId", goodId).to(FindDetailsActivity.class).launch();
                            break;
                        case R.id.find_attention://点击关注
                            // The position is passed to the presenter and comes back to
                            // getFindVideoAttentionResult, which marks that row as followed.
                            getP().getFindVideoAttention(token, memberId, isCollect, position);
                            break;
                        case R.id.find_share://点击分享
                            // The dialog's two options only dismiss it; nothing about the tapped
                            // row is passed to it.
                            bottomShareDialog.show();
                            break;
                    }
                }
            }
        });
    }

    /**
     * 加载视频
     */
    private void startMyPlayer(int position) {
        // Nothing can play with no rows, and videoRecycler is null once the bindings have been
        // cleared.
        if (findVideoAdapter.getData().size() == 0 || videoRecycler == null)
            return;
        // Runs only while getUserVisibleHint() is true; otherwise the call does nothing and both
        // players keep their state.
        if (getUserVisibleHint()) {
            // All three views come from the row at position and are null when that row has no
            // laid-out view holder.
            TXCloudVideoView videoView = (TXCloudVideoView) findVideoAdapter.getViewByPosition(videoRecycler, position, R.id.video_view);
            final ImageView iv_frame = (ImageView) findVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
            videoPause = (ImageView) findVideoAdapter.getViewByPosition(videoRecycler, position, R.id.video_pause);
            // Both listeners are replaced on every call. Each hides the cover of this call's
            // position when its player reports the first I-frame, sleeping 80 ms first.
            mCurrentVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
                    if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                        try {
                            Thread.sleep(80);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (iv_frame != null) {
                            iv_frame.setVisibility(View.GONE);
                        }
                    } else if (event == 2006) {
                        mCurrentVodPlayer.resume();
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

                }
            });

            mNextVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
                    if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                        try {
                            Thread.sleep(80);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (iv_frame != null) {
                            iv_frame.setVisibility(View.GONE);
                        }
                    } else if (event == 2006) {
                        mNextVodPlayer.resume();
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

                }
            });

            final FindVideoListBean.DataSetBean.ListBean bean = findVideoAdapter.getData().get(position);
            // Play URLs for this row and the next are the ones PreloadManager returns for their
            // video URLs.
            String url = PreloadManager.getInstance(context).getPlayUrl(bean.getVideoUrl());
            // Stays empty on the last row, so no player loads anything ahead there.
            String nextUrl = "";//获取下一个视频的URL
            if (findVideoAdapter.getData().size() > (position + 1)) {
                FindVideoListBean.DataSetBean.ListBean nextBean = findVideoAdapter.getData().get(position + 1);
                nextUrl = PreloadManager.getInstance(context).getPlayUrl(nextBean.getVideoUrl());
            }

            // Example: at position 2, mNextVodPlayer loads row 3 paused and mCurrentVodPlayer
            // plays row 2; after a forward swipe to 3, mNextVodPlayer already holds row 3 and
            // resumes, while mCurrentVodPlayer loads row 4.
            if (position % 2 == 0) {
                // The idle player loads the next row with autoplay off, so it is ready when the
                // user swipes forward.
                if (!TextUtils.isEmpty(nextUrl)) {
                    mNextVodPlayer.setAutoPlay(false);
                    mNextVodPlayer.startPlay(nextUrl);
                }
                //播放当前视频
                mCurrentVodPlayer.setPlayerView(videoView);
                mCurrentVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                mCurrentVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                // Autoplay is switched back on because this same player may have been set to false
                // while it preloaded.
                mCurrentVodPlayer.setAutoPlay(true);
                // Starting a page always hides the pause icon; the flag is cleared only when that
                // icon exists.
                if (videoPause != null) {
                    videoPause.setVisibility(View.GONE);
                    isCurrPause = false;
                }

                // Position 0 always starts fresh because no earlier page preloaded it. Other even
                // positions resume the preloaded video after a forward move and start the URL
                // after a backward one.
                if (position == 0) {
                    mCurrentVodPlayer.startPlay(url);
                } else {
                    if (next) {
                        mCurrentVodPlayer.resume();
                    } else {
                        mCurrentVodPlayer.startPlay(url);
                    }
                }
                if (videoView != null) {
                    // Tapping the video toggles this player between paused and playing and shows
                    // or hides the pause icon to match.
                    videoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isCurrPause) {
                                mCurrentVodPlayer.resume();
                                if (videoPause != null) {
                                    videoPause.setVisibility(View.GONE);
                                    isCurrPause = false;
                                }
                            } else {
                                mCurrentVodPlayer.pause();
                                if (videoPause != null) {
                                    videoPause.setVisibility(View.VISIBLE);
                                    isCurrPause = true;
                                }
                            }
                        }
                    });
                }

            } else {
                // Mirror of the even branch with the players swapped: the even-position player
                // loads the following row paused.
                if (!TextUtils.isEmpty(nextUrl)) {
                    mCurrentVodPlayer.setAutoPlay(false);
                    mCurrentVodPlayer.startPlay(nextUrl);
                }

                mNextVodPlayer.setPlayerView(videoView);
                mNextVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                mNextVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                mNextVodPlayer.setAutoPlay(true);
                if (videoPause != null) {
                    videoPause.setVisibility(View.GONE);
                    isNextPause = false;
                }
                // A forward move resumes the video that the previous even page preloaded; a
                // backward move starts the URL afresh.
                if (next) {
                    mNextVodPlayer.resume();
                } else {
                    mNextVodPlayer.startPlay(url);
                }
                if (videoView != null) {
                    videoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isNextPause) {
                                mNextVodPlayer.resume();
                                if (videoPause != null) {
                                    videoPause.setVisibility(View.GONE);
                                    isNextPause = false;
                                }
                            } else {
                                mNextVodPlayer.pause();
                                if (videoPause != null) {
                                    videoPause.setVisibility(View.VISIBLE);
                                    isNextPause = true;
                                }
                            }
                        }
                    });
                }
            }

            // Queues a preload of the next row only when at least one row follows that one.
            // Example: with 5 rows, position 2 queues row 3 (2+2 < 5), while position 3 queues
            // nothing (3+2 is not below 5).
            if (position + 2 < findVideoAdapter.getData().size()) {
                PreloadManager.getInstance(context).addPreloadTask(findVideoAdapter.getData().get(position + 1).getVideoUrl(), position + 1);
            }
        }
    }

    /**
     * Builds the dialog only on the first call; both share options just dismiss it.
     */
    private void initBottomShare() {
        if (bottomShareDialog == null) {
            bottomShareDialog = new BottomShareDialog(context);
            LinearLayout share_wx = bottomShareDialog.getShare_wx();
            LinearLayout share_wq = bottomShareDialog.getShare_wq();
            share_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomShareDialog.dismiss();
                }
            });
            share_wq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomShareDialog.dismiss();
                }
            });
        }
    }

    @Override
    public PFindF newP() {
        return new PFindF();
    }


    /**
     * Each of the three buttons needs a stored token; without one, the login screen opens instead.
     */
    @OnClick({R.id.find_publish, R.id.go_living, R.id.go_find_details})
    public void onViewClicked(View view) {
        String token = SharedPref.getInstance().getString("token", "");
        if (RxDataTool.isNullString(token)) {
            Router.newIntent(context).to(LoginActivity.class).launch();
        } else {
            switch (view.getId()) {
                case R.id.go_living:
                    Router.newIntent(context).to(WatchLivingListActivity.class).launch();
                    break;
                case R.id.find_publish://发布
                    // Publishing first asks for the camera and storage permissions.
                    requestPermission();
                    break;
                case R.id.go_find_details://查看详情
                    Router.newIntent(context).to(ShopDetailsActivity.class).launch();
                    break;
            }
        }

    }


    private void requestPermission() {
        // RxPermissions emits one Boolean for the whole request, true only when both permissions
        // are granted; on refusal a warning toast shows and nothing opens.
        getRxPermissions().request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Router.newIntent(context).to(FindPublishTalkActivity.class).launch();
                        } else {
                            RxToast.warning("权限被拒，不能更换头像，请打开拍照权限重试");
                        }
                    }
                });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Both players stop, as either may be playing; startMyPlayer starts them again.
        if (mCurrentVodPlayer != null) {
            mCurrentVodPlayer.stopPlay(true);
            mNextVodPlayer.stopPlay(true);
        }
    }

    /**
     * 视频列表
     */
    public void getFindVideoResult(FindVideoListBean findVideoListBean, int page) {
        String code = findVideoListBean.getCode();
        // Results with any code other than "200" leave the list unchanged: they stop the refresh
        // spinner, step a load-more page back and end load-more (a pull starts again), and show
        // the message.
        if ("200".equals(code)) {
            // getDataSet() is read without a null check, so a "200" result must carry a data set
            // with a list.
            List<FindVideoListBean.DataSetBean.ListBean> list = findVideoListBean.getDataSet().getList();
            if (page == 1) {
                swipeRefresh.setRefreshing(false);
                this.page = 1;
                findVideoAdapter.replaceData(list);
            } else {
                // An empty page ends load-more; any other page lets the next load-more ask again.
                findVideoAdapter.addData(list);
                if (list.size() == 0) {
                    findVideoAdapter.loadMoreEnd();
                } else {
                    findVideoAdapter.loadMoreComplete();
                }
            }
        } else {
            swipeRefresh.setRefreshing(false);
            if (page > 1) {
                // The page argument is the one that was requested. Example: a failed load-more of
                // page 3 sets the field to 2.
                this.page = page - 1;
                findVideoAdapter.loadMoreEnd();
            }
            RxToast.warning(findVideoListBean.getMessage());
        }
    }

    /**
     * 视频列表-关注
     */
    public void getFindVideoAttentionResult(AppSuccessBean bean, int position) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            // Marks the row as followed whatever its earlier value was, then redraws every row.
            findVideoAdapter.getData().get(position).setIsCollect(1);
            findVideoAdapter.notifyDataSetChanged();
        } else {
            RxToast.warning(message);
        }
    }

}
