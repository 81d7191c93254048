/*
 * Shows a vertically paged feed of videos with follow, comment, share, shop, product and live-room
 * actions, loading its data through the PMainVideoF presenter and receiving the replies in the
 * get...Result methods. Playback alternates two TXVodPlayer instances by page parity: even pages
 * play on mCurrentVodPlayer and odd pages on mNextVodPlayer, while the idle player loads the
 * following page's video paused so a forward swipe only needs a resume. currPosition, the next
 * flag and the isVideo value from a bus event are shared by the pager callbacks, the lifecycle
 * hooks and the bus subscriber to decide which player to resume or pause. Comment and share
 * actions open bottom-sheet dialogs that are built once in initData.
 */
package com.example.jiuguodian.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XLazyFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.CommentMainAdapter;
import com.example.jiuguodian.adapter.MainVideoAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.MainCommentBean;
import com.example.jiuguodian.bean.MainSelectVideoBean;
import com.example.jiuguodian.bean.MainVideoBean;
import com.example.jiuguodian.bean.ShopIsAttactionBean;
import com.example.jiuguodian.loading.PreloadManager;
import com.example.jiuguodian.persenter.PMainVideoF;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.ShopDetailsActivity;
import com.example.jiuguodian.ui.ShopIntroduceActivity;
import com.example.jiuguodian.ui.WatchLivingActivity;
import com.example.jiuguodian.utils.KeyboardUtils;
import com.example.jiuguodian.utils.dialog.BottomCommentDialog;
import com.example.jiuguodian.utils.dialog.BottomShareDialog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;
import com.yc.pagerlib.recycler.OnPagerListener;
import com.yc.pagerlib.recycler.PagerLayoutManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter comes from newP and is reached through getP(); initData builds the players,
 * adapter and dialogs that the other methods use.
 */
public class MainVideoFragment extends XLazyFragment<PMainVideoF> {

    @BindView(R.id.videoRecycler)
    RecyclerView videoRecycler;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Backing list handed to MainVideoAdapter; replaceData and addData on the adapter change the
     * data that the pager and startMyPlayer read by position.
     */
    private List<MainVideoBean.VideoResultBean.ListBean> videoList = new ArrayList<>();
    private MainVideoAdapter mainVideoAdapter;
    /**
     * Offset sent with getMainVideo: 0 for the first page, otherwise the next_offset of the last
     * successful response; getMainVideoResult reads it to choose between replacing and appending.
     */
    private int page = 0;

    private String token;
    private BottomShareDialog bottomShareDialog;
    private BottomCommentDialog bottomCommentDialog;
    private CommentMainAdapter commentMainAdapter;
    /**
     * One-based page of the comment sheet, raised by load-more and reset to 1 when a sheet is
     * opened or a comment is posted.
     */
    private int commentPage = 1;
    private EditText commentText;
    /**
     * Feed filters sent with every getMainVideo call; both are set from the introduce screen's
     * result, and spuId is also overwritten by any item-child tap.
     */
    private String spuId = "";
    private String shopId = "";
    private List<MainCommentBean.DataSetBean.ListBean> commentList = new ArrayList<>();
    /**
     * Plays even-numbered pages and preloads the next page while an odd page plays.
     */
    private TXVodPlayer mCurrentVodPlayer;
    /**
     * Plays odd-numbered pages and preloads the next page while an even page plays.
     */
    private TXVodPlayer mNextVodPlayer;
    /**
     * Pause icon of the page last bound by startMyPlayer; the tap handlers and resume paths show
     * or hide it.
     */
    private ImageView videoPause;
    private String playUrl;
    /**
     * Last value from the MainSelectVideoBean bus event; 0 lets playback run and any other value
     * keeps both players paused. It starts at 0.
     */
    private int isVideo;
    /**
     * Tap-to-pause state, one flag per player; each tap on the video flips the flag of the player
     * bound to that page.
     */
    private boolean isCurrPause = false;
    private boolean isNextPause = false;
    /**
     * Direction copied from onPageRelease; startMyPlayer resumes the already loaded stream when
     * true and restarts from playUrl when false.
     */
    private boolean next;
    /**
     * Page selected last; its parity picks the player to resume in onStartLazy and in the bus
     * subscriber.
     */
    private int currPosition = 0;
    private String videoSex;
    /**
     * Lets onStartLazy request the feed only on the first start; later starts resume playback
     * instead.
     */
    private boolean isFirstLoad = true;
    /**
     * Offset for the following page as returned by the server; load-more copies it into page.
     */
    private int next_offset;
    /**
     * The bus subscription made in initView; disposed with the view.
     */
    private Disposable selectVideoSubscription;

    /**
     * The sex value is stored under "videoSex"; every lifecycle hook reads it back with an empty
     * default and it is sent as a filter with each feed request.
     */
    public static MainVideoFragment newInstance(String sex) {
        MainVideoFragment mainHomeFragment = new MainVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoSex",sex);
        mainHomeFragment.setArguments(bundle);
        return mainHomeFragment;
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // The token is read again on each resume so a login made on another screen is picked up by
        // the requests that follow.
        token = SharedPref.getInstance().getString("token", "");
        videoSex = getArguments().getString("videoSex","");
        // Each resume requests the list again from the first page with refresh 0, which replaces it.
        page = 0;
        getP().getMainVideo(page, token, Constant.LOCATION_NATION, videoSex, Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId, 0);
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        token = SharedPref.getInstance().getString("token", "");
        videoSex = getArguments().getString("videoSex","");
        // With isVideo 0 the first start loads the feed and later starts resume the player that
        // owns currPosition; any other isVideo pauses both players.
        if (isVideo == 0) {
            if (isFirstLoad) {
                getP().getMainVideo(page, token, Constant.LOCATION_NATION, videoSex, Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId, 0);
                isFirstLoad = false;
            } else {
                // Parity matches startMyPlayer: even positions belong to mCurrentVodPlayer and odd
                // ones to mNextVodPlayer, so currPosition 3 resumes mNextVodPlayer.
                if (currPosition % 2 == 0) {
                    if (mCurrentVodPlayer != null) {
                        mCurrentVodPlayer.resume();
                        if (videoPause != null) {
                            videoPause.setVisibility(View.GONE);
                            isCurrPause = false;
                        }
                    }
                } else {
                    if (mNextVodPlayer != null) {
                        mNextVodPlayer.resume();
                        if (videoPause != null) {
                            videoPause.setVisibility(View.GONE);
                            isNextPause = false;
                        }
                    }
                }
            }
        } else {
            if (mCurrentVodPlayer != null) {
                mCurrentVodPlayer.pause();
                mNextVodPlayer.pause();
            }
        }

    }

    @Override
    protected void onStopLazy() {
        super.onStopLazy();
        token = SharedPref.getInstance().getString("token", "");
        videoSex = getArguments().getString("videoSex","");
        // Both players are paused, not stopped, so onStartLazy can resume the same streams.
        if (mCurrentVodPlayer != null) {
            mCurrentVodPlayer.pause();
            mNextVodPlayer.pause();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The dialogs are built before initView so their adapters exist before any comment result
        // or tap reaches them.
        initBottomShare();
        initBottomComment();
        initView();
    }

    private void initView() {
        // Both players are created once here and stopped in onDestoryLazy.
        mCurrentVodPlayer = new TXVodPlayer(context);
        mNextVodPlayer = new TXVodPlayer(context);
        // Events can arrive at any time: with isVideo 0 and the fragment visible, the current page
        // is bound again and its player resumed with cover and pause icon hidden; when invisible,
        // or with isVideo other than 0, both players pause.
        selectVideoSubscription = BusProvider.getBus().toFlowable(MainSelectVideoBean.class).subscribe(new Consumer<MainSelectVideoBean>() {
            @Override
            public void accept(MainSelectVideoBean mainSelectVideoBean) throws Exception {
                isVideo = mainSelectVideoBean.getIsVideo();
                if (isVideo == 0) {
                    if (getUserVisibleHint()) {
                        // startMyPlayer rebinds the page's view and listeners; the resume that
                        // follows restarts a player that an earlier hook or event paused.
                        startMyPlayer(currPosition);
                        if (currPosition % 2 == 0) {
                            if (mCurrentVodPlayer != null) {
                                mCurrentVodPlayer.resume();
                                ImageView iv_frame = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, currPosition, R.id.iv_frame_first);
                                if (iv_frame != null) {
                                    iv_frame.setVisibility(View.GONE);
                                }
                                if (videoPause != null) {
                                    videoPause.setVisibility(View.GONE);
                                    isCurrPause = false;
                                }
                            }
                        } else {
                            if (mNextVodPlayer != null) {
                                mNextVodPlayer.resume();
                                ImageView iv_frame = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, currPosition, R.id.iv_frame_first);
                                if (iv_frame != null) {
                                    iv_frame.setVisibility(View.GONE);
                                }
                                if (videoPause != null) {
                                    videoPause.setVisibility(View.GONE);
                                    isNextPause = false;
                                }
                            }
                        }
                    } else {
                        if (mCurrentVodPlayer != null) {
                            mCurrentVodPlayer.pause();
                        }
                        if (mNextVodPlayer != null) {
                            mNextVodPlayer.pause();
                        }
                    }

                } else {
                    if (mCurrentVodPlayer != null) {
                        mCurrentVodPlayer.pause();
                        mNextVodPlayer.pause();
                    }
                }
            }
        });
        // Pull-to-refresh clears the search text and third-level category held in Constant, which
        // other code reads too, but keeps shopId and spuId, then reloads from offset 0 with
        // refresh 0 so the list is replaced.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                Constant.SEARCH_TEXT = "";
                Constant.SHOP_CLASSIFY_THREE_ID = "";
                getP().getMainVideo(page, token, Constant.LOCATION_NATION, videoSex, Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId, 0);
            }
        });

        final PagerLayoutManager pagerLayoutManager = new PagerLayoutManager(context, OrientationHelper.VERTICAL);
        pagerLayoutManager.setOnViewPagerListener(new OnPagerListener() {
            @Override
            public void onInitComplete() {
                // The first page starts playing only when isVideo is 0; otherwise it waits for the
                // bus event or onStartLazy.
                if (isVideo == 0) {
                    startMyPlayer(0);
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // The direction is kept for the next startMyPlayer, and the released page's player
                // is paused by parity with its cover image shown again.
                next = isNext;
                if (position % 2 == 0) {
                    if (mCurrentVodPlayer != null) {
                        mCurrentVodPlayer.pause();
                        ImageView iv_frame = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
                        if (iv_frame != null) {
                            iv_frame.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (mNextVodPlayer != null) {
                        mNextVodPlayer.pause();
                        ImageView iv_frame = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
                        if (iv_frame != null) {
                            iv_frame.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // currPosition is set before binding so the bus subscriber and onStartLazy later
                // resume the player that owns this page.
                currPosition = position;
                startMyPlayer(position);
                // A logged-in member's follow button follows the shop's current state.
                if (!RxDataTool.isNullString(token)) {
                    // The position travels with the request so getShopIsAttactionResult updates
                    // the row it was asked for.
                    getP().getShopIsAttaction(token, mainVideoAdapter.getData().get(position).getShopId(), position);
                }
            }
        });

        mainVideoAdapter = new MainVideoAdapter(R.layout.item_recycler_layout, videoList);
        videoRecycler.setAdapter(mainVideoAdapter);
        videoRecycler.setLayoutManager(pagerLayoutManager);

        mainVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // spuId is written to the field before the login check, so any tap also changes
                // the product filter of later feed requests and of the comment sheet.
                String sid = mainVideoAdapter.getData().get(position).getShopId();
                spuId = mainVideoAdapter.getData().get(position).getSpuId();
                int isCollect = mainVideoAdapter.getData().get(position).getIsCollect();
                // This local token is read fresh for the login check, while the requests below
                // send the field value loaded in onResumeLazy or onStartLazy.
                String token = SharedPref.getInstance().getString("token", "");
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    switch (view.getId()) {
                        case R.id.is_attention:
                            // The current isCollect and the row position go with the request; a
                            // successful reply marks the row followed.
                            getP().getMainAttaction(sid, MainVideoFragment.this.token, isCollect, position);
                            break;
                        case R.id.main_comment:
                            // Each product's comments start at their first page.
                            commentPage = 1;
                            getP().getMainComment(MainVideoFragment.this.token, spuId, commentPage);
                            bottomCommentDialog.show();
                            break;
                        case R.id.main_share:
                            //分享
                            bottomShareDialog.show();
                            break;
                        case R.id.go_introduce:
                            Intent intent = new Intent(context, ShopIntroduceActivity.class);
                            intent.putExtra("shopId", sid);
                            // Request code 1 is matched in onActivityResult, which reads shopId
                            // and spuId back and reloads the feed with them.
                            startActivityForResult(intent, 1);
                            break;
                        case R.id.goods_introduce:
                            Router.newIntent(context).putString("spuId", spuId).to(ShopDetailsActivity.class).launch();
                            break;
                        case R.id.go_living:
                            // The live room opens with the tapped item's online URL and room
                            // number.
                            Router.newIntent(context)
                                    .putString("liveUrl", mainVideoAdapter.getData().get(position).getOnlineUrl())
                                    .putString("roomNo", mainVideoAdapter.getData().get(position).getRoomNo())
                                    .to(WatchLivingActivity.class).launch();
                            break;
                        default:
                    }
                }


            }
        });

        mainVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more sends the offset from the last response with refresh 1; a response
                // with next_offset 10 makes the next request use page 10, and its items are
                // appended.
                page = next_offset;
                getP().getMainVideo(page, token, Constant.LOCATION_NATION, videoSex, Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId, 1);
            }
        });

        View inflate = View.inflate(context, R.layout.empty_layout, null);
        // The adapter shows this layout while the list is empty.
        mainVideoAdapter.setEmptyView(inflate);

    }

    /**
     * Binds the page at position to the player chosen by parity, starts or resumes it, and loads
     * the following page paused on the other player. It returns early on an empty list or missing
     * RecyclerView and does nothing while the fragment is not visible to the user.
     */
    private void startMyPlayer(int position) {

        if (mainVideoAdapter.getData().size() == 0 || videoRecycler == null) {
            return;
        }

        if (getUserVisibleHint()) {

            //获取播放界面
            TXCloudVideoView video_view = (TXCloudVideoView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.video_view);
            // Cover image of the page, hidden once the player reports its first I-frame and shown
            // again when the page is released.
            ImageView iv_frame = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
            videoPause = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.video_pause);
            // The listeners are replaced on every call so each captures the cover of the page just
            // bound; the other listener's cover is the same page's image.
            mCurrentVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                    // 2003: first video frame received
                    if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (iv_frame != null) {
                            iv_frame.setVisibility(View.GONE);
                        }
                    } else if(event == 2006){
                        mCurrentVodPlayer.resume();
                    }

                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

                }
            });
            mNextVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                    // 2003: first video frame received
                    if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                        try {
                            Thread.sleep(80);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (iv_frame != null) {
                            iv_frame.setVisibility(View.GONE);
                        }
                    } else if(event == 2006){
                        mNextVodPlayer.resume();
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

                }
            });


            MainVideoBean.VideoResultBean.ListBean listBean = mainVideoAdapter.getData().get(position);

            // Both this page's and the next page's play addresses come from PreloadManager rather
            // than the raw video URL.
            playUrl = PreloadManager.getInstance(context).getPlayUrl(listBean.getVideoUrl());
            String nextPlayUrl = "";
            // The next address is taken only when a following item exists; on the last page it
            // stays empty and the other player keeps whatever it had loaded.
            if (mainVideoAdapter.getData().size() > (position + 1)) {
                MainVideoBean.VideoResultBean.ListBean nextListBean = mainVideoAdapter.getData().get(position + 1);
                nextPlayUrl = PreloadManager.getInstance(context).getPlayUrl(nextListBean.getVideoUrl());
            }

            // Even page: mNextVodPlayer preloads the following page and mCurrentVodPlayer takes
            // this page's view; the odd branch below mirrors this with the roles swapped.
            if (position % 2 == 0) {

                if (!TextUtils.isEmpty(nextPlayUrl)) {
                    // Autoplay is off so the following page loads without playing until a forward
                    // swipe resumes it.
                    mNextVodPlayer.setAutoPlay(false);
                    mNextVodPlayer.startPlay(nextPlayUrl);
                }

                mCurrentVodPlayer.setPlayerView(video_view);
                mCurrentVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                mCurrentVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                // Autoplay is on so a startPlay on this player begins playback at once.
                mCurrentVodPlayer.setAutoPlay(true);
                if (videoPause != null) {
                    videoPause.setVisibility(View.GONE);
                    isCurrPause = false;
                }
                // Page 0 has no earlier page whose branch could have preloaded it, so it always
                // starts from playUrl. For later pages a forward swipe resumes what the other
                // branch loaded paused; e.g. at page 1 mCurrentVodPlayer loaded page 2, and moving
                // to page 2 with next true resumes it, while a backward swipe restarts from
                // playUrl.
                if (position == 0) {
                    mCurrentVodPlayer.startPlay(playUrl);
                } else {
                    if (next) {
                        mCurrentVodPlayer.resume();
                    } else {
                        mCurrentVodPlayer.startPlay(playUrl);
                    }
                }
                if (video_view != null) {
                    // Each tap on the video toggles this player between paused and playing and
                    // shows or hides the pause icon to match.
                    video_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                if (!TextUtils.isEmpty(nextPlayUrl)) {
                    // The even player loads the following page paused, ready for the next forward
                    // swipe.
                    mCurrentVodPlayer.setAutoPlay(false);
                    mCurrentVodPlayer.startPlay(nextPlayUrl);
                }

                mNextVodPlayer.setPlayerView(video_view);
                mNextVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                mNextVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                mNextVodPlayer.setAutoPlay(true);
                if (videoPause != null) {
                    videoPause.setVisibility(View.GONE);
                    isNextPause = false;
                }
                // Odd positions are never 0, so only the direction decides between resume and a
                // fresh start.
                if (next) {
                    mNextVodPlayer.resume();
                } else {
                    mNextVodPlayer.startPlay(playUrl);
                }
                if (video_view != null) {
                    video_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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

            // A preload task is added for the next item only while at least two items follow; with
            // 5 items, position 2 preloads item 3, but position 3 adds no task.
            if ((position + 2) < mainVideoAdapter.getData().size()) {
                PreloadManager.getInstance(context).addPreloadTask(mainVideoAdapter.getData().get(position + 1).getVideoUrl(), position + 1);
            }

        }


    }

    /**
     * The dialog and its listeners are built once; the load-more listener below is set again on
     * every call.
     */
    private void initBottomComment() {
        if (bottomCommentDialog == null) {
            bottomCommentDialog = new BottomCommentDialog(context);
            RecyclerView commentRecyclerView = bottomCommentDialog.getCommentRecyclerView();
            commentText = bottomCommentDialog.getCommentText();
            TextView commentSubmit = bottomCommentDialog.getCommentSubmit();

            commentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            commentMainAdapter = new CommentMainAdapter(R.layout.item_dialog_comment_list, commentList);
            commentRecyclerView.setAdapter(commentMainAdapter);
            // A tap on a comment's child view sends its id with the current isLike so
            // getMainGiveALikeResult can toggle the row.
            commentMainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    String commentId = commentMainAdapter.getData().get(position).getId();
                    int isLike = commentMainAdapter.getData().get(position).getIsLike();
                    getP().getMainGiveALike(MainVideoFragment.this.token, commentId, position, isLike);
                }
            });

            commentSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String trim = commentText.getText().toString();
                    // Empty input shows a warning and sends nothing; otherwise the keyboard is
                    // hidden and the text is posted for the current spuId.
                    if (RxDataTool.isNullString(trim)) {
                        RxToast.warning("请输入你要发表的文字");
                        return;
                    }
                    KeyboardUtils.hideKeyboard(v);
                    getP().getMainPublishComment(token, spuId, trim);
                }
            });
        }
        commentMainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; if that page fails, getMainCommentResult
                // steps it back.
                commentPage++;
                getP().getMainComment(token, spuId, commentPage);
            }
        });
    }

    private void initBottomShare() {
        if (bottomShareDialog == null) {
            bottomShareDialog = new BottomShareDialog(context);
            LinearLayout share_wx = bottomShareDialog.getShare_wx();
            LinearLayout share_wq = bottomShareDialog.getShare_wq();
            // Both share options only dismiss the sheet.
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
    public PMainVideoF newP() {
        return new PMainVideoF();
    }


    public void getMainVideoResult(MainVideoBean mainVideoBean, int currentPage, int refresh) {
        // code is compared as the string "200". Any other code, or a failed request, leaves the list
        // as it is, stops the refresh spinner or ends load-more (a pull asks again), and shows the
        // message.
        if ("200".equals(mainVideoBean.getCode())) {
            // The replace-or-append choice reads the field page, which the caller set before the
            // request.
            List<MainVideoBean.VideoResultBean.ListBean> list = mainVideoBean.getVideoResult().getList();
            // Saved so the next load-more asks for the offset the server returned.
            next_offset = mainVideoBean.getNext_offset();
            if (page == 0) {
                // Page 0 with refresh 0 comes from resume, pull-to-refresh or a new filter and
                // replaces the list; page 0 with refresh 1 comes from a load-more whose offset was
                // 0 and appends.
                if (refresh == 0) {
                    swipeRefresh.setRefreshing(false);
                    mainVideoAdapter.replaceData(list);
                } else {
                    mainVideoAdapter.addData(list);
                    mainVideoAdapter.loadMoreComplete();
                }
            } else {
                // An empty later page adds nothing and ends load-more so no further page is asked
                // for.
                if (list.size() == 0) {
                    mainVideoAdapter.addData(list);
                    mainVideoAdapter.loadMoreEnd();
                } else {
                    mainVideoAdapter.addData(list);
                    mainVideoAdapter.loadMoreComplete();
                }
            }
            // An empty result pauses both players so no video from the earlier list keeps playing.
            if (list.size() == 0) {
                if (mCurrentVodPlayer != null) {
                    mCurrentVodPlayer.pause();
                    mNextVodPlayer.pause();
                }
            }
        } else {
            if (refresh == 0) {
                swipeRefresh.setRefreshing(false);
            } else {
                mainVideoAdapter.loadMoreEnd();
            }
            RxToast.warning(mainVideoBean.getMessage());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_video;
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        // Both players pause while the fragment is paused and resume through onStartLazy or the
        // bus event.
        if (mCurrentVodPlayer != null) {
            mCurrentVodPlayer.pause();
            mNextVodPlayer.pause();
        }
    }

    @Override
    protected void onDestoryLazy() {
        super.onDestoryLazy();
        // Both players are stopped and the bus subscription disposed so later events no longer
        // drive these players.
        if (mCurrentVodPlayer != null) {
            mCurrentVodPlayer.stopPlay(true);
        }
        if (mNextVodPlayer != null) {
            mNextVodPlayer.stopPlay(true);
        }
        if (selectVideoSubscription != null) {
            selectVideoSubscription.dispose();
        }
    }

    public void getMainAttactionResult(AppSuccessBean appSuccessBean, int position) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        // On success the row is marked followed (isCollect 1) and the whole list redrawn; on
        // failure the row is left as it was.
        if ("200".equals(code)) {
            RxToast.success("关注成功");
            mainVideoAdapter.getData().get(position).setIsCollect(1);
            mainVideoAdapter.notifyDataSetChanged();
        } else {
            RxToast.warning("关注失败");
        }
    }

    public void getMainCommentResult(MainCommentBean mainCommentBean, int type) {
        // type 1 replaces the comment list; other types append, and an empty append ends
        // load-more. A later page that is refused or fails ends load-more and steps the page back;
        // the sheet opened again starts at page 1.
        if ("200".equals(mainCommentBean.getCode())) {
            List<MainCommentBean.DataSetBean.ListBean> list = mainCommentBean.getDataSet().getList();
            // The comment list is replaced on type 1; the refresh spinner of the feed is also
            // stopped here.
            if (type == 1) {
                swipeRefresh.setRefreshing(false);
                commentMainAdapter.replaceData(list);
            } else {
                if (list.size() == 0) {
                    commentMainAdapter.addData(list);
                    commentMainAdapter.loadMoreEnd();
                } else {
                    commentMainAdapter.addData(list);
                    commentMainAdapter.loadMoreComplete();
                }
            }
        } else if (type > 1) {
            // e.g. a failed page 3 sets commentPage to 2, so the next load-more asks for page 3
            // again.
            commentPage = type - 1;
            commentMainAdapter.loadMoreEnd();
        }
    }

    public void getMainPublishCommentResult(AppSuccessBean appSuccessBean) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        // On success the input is cleared and comments reload from page 1 so the new comment can
        // appear.
        if ("200".equals(code)) {
            RxToast.success(message);
            commentText.setText("");
            commentPage = 1;
            getP().getMainComment(token, spuId, commentPage);
        } else {
            RxToast.warning(message);
        }
    }

    public void getMainGiveALikeResult(AppSuccessBean appSuccessBean, int position, int isLike) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            // isLike 0 becomes 1 and likes go up by one, e.g. 5 to 6; isLike 1 becomes 0 and likes
            // go down by one. Any other isLike changes nothing, but the row is still redrawn.
            if (isLike == 0) {
                commentMainAdapter.getData().get(position).setIsLike(1);
                commentMainAdapter.getData().get(position).setLikes(commentMainAdapter.getData().get(position).getLikes() + 1);
                RxToast.success("点赞成功");
            } else if (isLike == 1) {
                commentMainAdapter.getData().get(position).setIsLike(0);
                commentMainAdapter.getData().get(position).setLikes(commentMainAdapter.getData().get(position).getLikes() - 1);
                RxToast.success("取消点赞");
            }
            commentMainAdapter.notifyItemChanged(position);
        } else {
            RxToast.warning("点赞失败");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the introduce screen opened with request code 1 is handled; a missing result intent
        // leaves the filters unchanged.
        if (requestCode == 1) {
            if (data != null) {
                this.shopId = data.getStringExtra("shopId");
                this.spuId = data.getStringExtra("spuId");
                // The filtered list is asked from the first page, so it replaces the list.
                page = 0;
                getP().getMainVideo(page, token, Constant.LOCATION_NATION, videoSex, Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId, 0);
            }
        }
    }

    public void getShopIsAttactionResult(ShopIsAttactionBean shopIsAttactionBean, int position) {
        // The follow state from the server is copied onto the row; any other code leaves the row
        // as it was.
        if("200".equals(shopIsAttactionBean.getCode())){
            int isCollect = shopIsAttactionBean.getIsCollect();
            mainVideoAdapter.getData().get(position).setIsCollect(isCollect);
            mainVideoAdapter.notifyDataSetChanged();
        }

    }
}
