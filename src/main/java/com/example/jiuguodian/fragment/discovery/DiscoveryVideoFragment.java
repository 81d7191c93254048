/*
 * Shows one tab's discovery videos in a vertical pager, one item per page, with search, refresh,
 * paging, favourite, comment, like and share actions sent to the PDiscoveryVideoF presenter, which
 * reports back through the public get…Result methods. Two TXVodPlayer instances take turns: even
 * positions play on mCurrentVodPlayer and odd ones on mNextVodPlayer, while the idle player loads
 * the following item with autoplay off. The pager callbacks, two event-bus subscriptions and the
 * lazy lifecycle hooks all pause or resume the player chosen by the parity of currPosition. The
 * lifecycle hooks check mCurrentVodPlayer for null, so they leave playback alone until initData
 * has created the players. The fields tabValue, token, probeShopId and searchText carry state from
 * one request to the next.
 */
package com.example.jiuguodian.fragment.discovery;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.CommentDiscoveryAdapter;
import com.example.jiuguodian.adapter.DiscoveryVideoAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.DisCoveryVideoBean;
import com.example.jiuguodian.bean.DiscoveryVideoCommentBean;
import com.example.jiuguodian.bean.DiscoveryVideoListBean;
import com.example.jiuguodian.bean.MainSelectVideoBean;
import com.example.jiuguodian.loading.PreloadManager;
import com.example.jiuguodian.persenter.PDiscoveryVideoF;
import com.example.jiuguodian.ui.DiscoveryDetailsActivity;
import com.example.jiuguodian.ui.LoginActivity;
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
 * Lazy fragment whose presenter is PDiscoveryVideoF; the presenter calls the public result methods
 * below after each request.
 */
public class DiscoveryVideoFragment extends XLazyFragment<PDiscoveryVideoF> {

    /**
     * Initial data of the video adapter; later code reads and changes items only through
     * discoveryVideoAdapter.getData().
     */
    private List<DiscoveryVideoListBean.DataSetBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * Initial data of the comment list in the bottom comment dialog.
     */
    private List<DiscoveryVideoCommentBean.DataSetBean.ListBean> commentList = new ArrayList<>();

    @BindView(R.id.discovery_Recycler)
    RecyclerView discoveryRecycler;

    @BindView(R.id.swipe_recycler)
    SwipeRefreshLayout swipeRecycler;
    private DiscoveryVideoAdapter discoveryVideoAdapter;
    private CommentDiscoveryAdapter commentDiscoveryAdapter;
    private BottomShareDialog bottomShareDialog;
    private String tabValue;
    private String token;
    private String probeShopId;
    private EditText commentText;
    private BottomCommentDialog bottomCommentDialog;
    /**
     * Plays even positions; while an odd position plays, it holds the next item loaded with
     * autoplay off.
     */
    private TXVodPlayer mCurrentVodPlayer;
    /**
     * Plays odd positions; while an even position plays, it holds the next item loaded with
     * autoplay off.
     */
    private TXVodPlayer mNextVodPlayer;
    /**
     * isNext from the last onPageRelease; startMyPlayer resumes the preloaded player when it is
     * true and starts a fresh play when it is false.
     */
    private boolean next;
    /**
     * Pause icon of the page last set up by startMyPlayer; both players show or hide this same
     * view.
     */
    private ImageView videoPause;
    /**
     * Pause state of mCurrentVodPlayer as toggled by a tap on the video; resume paths set it back
     * to false.
     */
    private boolean isCurrPause = false;
    private boolean isNextPause = false;
    /**
     * Offset returned with the last list result; load-more requests it as the next page.
     */
    private int next_offset;
    /**
     * Starts at 0, so the first load in onStartLazy asks for page 0, which the result handler
     * treats as a first page.
     */
    private int page = 0;
    /**
     * Text of the last search; load-more asks for the next page of the same search.
     */
    private String searchText = "";
    /**
     * Last isVideo value from the bus; only 1 lets onStartLazy load or resume, and position 0 is
     * started paused otherwise.
     */
    private int videoPosition = 0;
    /**
     * Last selected pager position; its parity tells the bus and lifecycle code which player to
     * resume.
     */
    private int currPosition = 0;
    /**
     * True until onStartLazy has made its first list request.
     */
    private boolean isFirstLoad = true;
    /**
     * The bus subscriptions made in initData, disposed when the view is destroyed.
     */
    private Disposable searchEvents;
    private Disposable tabEvents;

    /**
     * Stores the tab value under "tabValue"; initData, onStartLazy and the search handler read it
     * back from the arguments.
     */
    public static DiscoveryVideoFragment newInstance(String tabValue){
        DiscoveryVideoFragment discoveryVideoFragment = new DiscoveryVideoFragment();

        Bundle bundle = new Bundle();
        bundle.putString("tabValue",tabValue);
        discoveryVideoFragment.setArguments(bundle);
        return discoveryVideoFragment;
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Page 1 replaces the list, so a return or a new city shows the first page once, unsearched.
        searchText = "";
        getP().getDiscoveryVideoList(token,tabValue,"",1);
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        // Both values are read again on every start, so requests made afterwards use a token saved
        // since the last start.
        tabValue = getArguments().getString("tabValue", "");
        token = SharedPref.getInstance().getString("token", "");

        // With videoPosition 1, the first start loads the list and later starts resume the player
        // that owns currPosition; for example currPosition 3 is odd, so mNextVodPlayer resumes and
        // its pause icon is hidden. Any other videoPosition pauses both players.
        if (videoPosition==1){
            if (isFirstLoad){
                getP().getDiscoveryVideoList(token,tabValue,"",page);
                isFirstLoad = false;
            }else {
                if (currPosition%2 == 0){
                    if (mCurrentVodPlayer!=null){
                        mCurrentVodPlayer.resume();
                        if (videoPause!=null){
                            videoPause.setVisibility(View.GONE);
                            isCurrPause = false;
                        }
                    }
                }else {
                    if (mNextVodPlayer!=null){
                        mNextVodPlayer.resume();
                        if (videoPause!=null){
                            videoPause.setVisibility(View.GONE);
                            isNextPause = false;
                        }
                    }
                }
            }
        }else {
            // Both players are created together in initData, so one null check stands for both.
            if (mCurrentVodPlayer!=null){
                mCurrentVodPlayer.pause();
                mNextVodPlayer.pause();
            }
        }
    }

    @Override
    protected void onStopLazy() {
        super.onStopLazy();
        if (mCurrentVodPlayer!=null){
            mCurrentVodPlayer.pause();
            mNextVodPlayer.pause();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Same reads as in onStartLazy; initData runs before any request is made from this
        // fragment.
        tabValue = getArguments().getString("tabValue", "");
        token = SharedPref.getInstance().getString("token", "");

        // One pair of players lives as long as the view; onDestoryLazy stops both.
        mCurrentVodPlayer = new TXVodPlayer(context);
        mNextVodPlayer = new TXVodPlayer(context);

        // A search event replaces the list with page 1 of the search, and searchText is kept so
        // load-more continues the same search.
        searchEvents = BusProvider.getBus().toFlowable(DisCoveryVideoBean.class)
                .subscribe(new Consumer<DisCoveryVideoBean>() {
                    @Override
                    public void accept(DisCoveryVideoBean disCoveryVideoBean) throws Exception {
                        searchText  = disCoveryVideoBean.getSearchString();
                        tabValue = getArguments().getString("tabValue", "");
                        token = SharedPref.getInstance().getString("token", "");
                        getP().getDiscoveryVideoList(token,tabValue,searchText,1);
                    }
                });

        swipeRecycler.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 1 with no search text, so the list is replaced, not
                // appended, and later pages are unsearched too. The page field is left unchanged.
                searchText = "";
                getP().getDiscoveryVideoList(token,tabValue,"",1);
            }
        });

        initBottomShare();
        initBottomComment();

        // Pages one item at a time; the listener below drives all playback as pages are released
        // and selected.
        PagerLayoutManager pagerLayoutManager = new PagerLayoutManager(context, LinearLayoutManager.VERTICAL);//竖向滑动
        discoveryVideoAdapter = new DiscoveryVideoAdapter(R.layout.item_discovery_recycler_layout,listBeanList);
        discoveryRecycler.setAdapter(discoveryVideoAdapter);
        discoveryRecycler.setLayoutManager(pagerLayoutManager);
        pagerLayoutManager.setOnViewPagerListener(new OnPagerListener() {
            @Override
            public void onInitComplete() {
                // Starts position 0 once the pager is laid out; startMyPlayer returns without
                // playing if the list is still empty at that moment.
                startMyPlayer(0);
            }


            @Override
            public void onPageRelease(boolean isNext, int position) {
                // The direction is saved first, because onPageSelected for the new page reads it
                // in startMyPlayer.
                next = isNext;
                // The released position's parity names the player that was showing it; the
                // first-frame cover is shown again so a return to this page shows the still until
                // playback draws a frame.
                if (position%2==0){
                    if (mCurrentVodPlayer!=null){
                        mCurrentVodPlayer.pause();
                        ImageView iv_frame = (ImageView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.iv_frame_first);
                        if (iv_frame!=null){
                            iv_frame.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    if (mNextVodPlayer!=null){
                        mNextVodPlayer.pause();
                        ImageView iv_frame = (ImageView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.iv_frame_first);
                        if (iv_frame!=null){
                            iv_frame.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Saved so the bus handler and onStartLazy can resume the right player later.
                currPosition = position;
                startMyPlayer(position);

            }
        });

        // Tab events turn playback on or off; only isVideo 1 resumes, and any other value pauses
        // both players.
        tabEvents = BusProvider.getBus().toFlowable(MainSelectVideoBean.class)
                .subscribe(new Consumer<MainSelectVideoBean>() {
                    @Override
                    public void accept(MainSelectVideoBean mainSelectVideoBean) throws Exception {
                        int isVideo = mainSelectVideoBean.getIsVideo();
                        videoPosition = isVideo;
                        if (isVideo ==1){
                            // Only a fragment visible to the user resumes, so hidden tabs stay
                            // silent.
                            if (getUserVisibleHint()) {
                                if (currPosition%2 == 0){
                                    if (mCurrentVodPlayer!=null){
                                        mCurrentVodPlayer.resume();
                                        if (videoPause!=null){
                                            videoPause.setVisibility(View.GONE);
                                            isCurrPause = false;
                                        }
                                    }
                                } else {
                                    if (mNextVodPlayer!=null){
                                        mNextVodPlayer.resume();
                                        if (videoPause!=null){
                                            videoPause.setVisibility(View.GONE);
                                            isNextPause = false;
                                        }
                                    }
                                }
                            }
                        }else {
                            mCurrentVodPlayer.pause();
                            mNextVodPlayer.pause();
                        }
                    }
                });

        discoveryVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // These are read before the login check; probeShopId stays in its field so comment
                // submit and the comment reload after publishing use the last tapped item.
                int isCollect = discoveryVideoAdapter.getData().get(position).getIsCollect();
                probeShopId = discoveryVideoAdapter.getData().get(position).getProbeShopId();
                String userToken = SharedPref.getInstance().getString("token", "");
                // Every child action needs a token; without one the login screen opens and nothing
                // else happens.
                if (RxDataTool.isNullString(userToken)){
                    Router.newIntent(context).to(LoginActivity.class).launch();
                    return;
                }
                switch (view.getId()){
                    case R.id.discovery_details:  // 跳转到商户详情
                        Router.newIntent(context).putString("probeShopId",probeShopId).to(DiscoveryDetailsActivity.class).launch();
                        break;
                    case R.id.discovery_share:    // 分享
                        bottomShareDialog.show();
                        break;
                    case R.id.discovery_comment:  // 评论
                        // The dialog opens at once and its list fills when
                        // getDiscoveryVideoCommentResult arrives.
                        getP().getDiscoveryComment(probeShopId,1);
                        bottomCommentDialog.show();
                        break;
                    case R.id.discovery_attention: // 关注
                        // The current isCollect and the row position go with the request so the
                        // result can update that row.
                        getP().getDiscoveryAttention(userToken,probeShopId,isCollect,position);
                        break;
                    default:
                        break;
                }
            }
        });

        discoveryVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, if the last result returned next_offset 3, page 3 is requested with
                // the current searchText, and the result handler appends it since 3 is above 1.
                page = next_offset;
                getP().getDiscoveryVideoList(token,tabValue,searchText,page);
            }
        });

        // Shown by the adapter while its data is empty.
        View emptyView = View.inflate(context, R.layout.empty_layout, null);
        discoveryVideoAdapter.setEmptyView(emptyView);

    }


    /**
     * Binds the page at position to the player owning its parity, starts or resumes it, and loads
     * the following item into the other player. Returns early when the list is empty, the
     * RecyclerView is gone or the fragment is not visible to the user.
     */
    private void startMyPlayer(int position) {

        if (discoveryVideoAdapter.getData().size()==0||discoveryRecycler==null){
            return;
        } else {
            if (getUserVisibleHint()){
                // Views are looked up by adapter position, so any of them can be null when the
                // page is not laid out; each use is null-checked.
                TXCloudVideoView video_view = (TXCloudVideoView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.video_view);
                final ImageView iv_frame = (ImageView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.iv_frame_first);
                videoPause = (ImageView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.video_pause);
                // Both listeners are replaced on every call, and both capture the cover of the
                // position just selected.
                mCurrentVodPlayer.setVodListener(new ITXVodPlayListener() {
                    @Override
                    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                        // On the first I-frame the callback thread sleeps 50 ms before the cover
                        // is hidden.
                        if(event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME){
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (iv_frame!=null){
                                iv_frame.setVisibility(View.GONE);
                            }
                        }else if (event == 2006){      //视频播放结束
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
                        if(event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME){
                            try {
                                Thread.sleep(80);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (iv_frame!=null){
                                iv_frame.setVisibility(View.GONE);
                            }
                        }else if (event == 2006){      //视频播放结束
                            mNextVodPlayer.resume();
                        }
                    }

                    @Override
                    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

                    }
                });

                // The raw video URL goes through PreloadManager, which returns the address the
                // player should open.
                String playUrl = "";
                DiscoveryVideoListBean.DataSetBean.ListBean listBean = discoveryVideoAdapter.getData().get(position);
                playUrl = PreloadManager.getInstance(context).getPlayUrl(listBean.getVideoUrl());

                String nextPlayUrl = "";
                int size = discoveryVideoAdapter.getData().size();
                // Only when another item follows; for the last item nextPlayUrl stays empty and
                // nothing is loaded in advance.
                if (size>(position + 1)){
                    DiscoveryVideoListBean.DataSetBean.ListBean nextListBean = discoveryVideoAdapter.getData().get(position + 1);
                    nextPlayUrl = PreloadManager.getInstance(context).getPlayUrl(nextListBean.getVideoUrl());
                }

                // 两个播放器交替使用：偶数位置用当前播放器，奇数位置用另一个，空闲的那个预加载下一条
                if (position%2==0){
                    // For example, at position 2 mNextVodPlayer loads item 3 without playing,
                    // while mCurrentVodPlayer is bound to page 2's view.
                    if (!TextUtils.isEmpty(nextPlayUrl)){
                        mNextVodPlayer.setAutoPlay(false);
                        mNextVodPlayer.startPlay(nextPlayUrl);
                    }
                    mCurrentVodPlayer.setPlayerView(video_view);
                    mCurrentVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                    mCurrentVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                    mCurrentVodPlayer.setAutoPlay(true);

                    if (videoPause!=null){
                        videoPause.setVisibility(View.GONE);
                        isCurrPause = false;
                    }
                    // Nothing loads position 0 in advance, so it always starts fresh; when
                    // videoPosition is not 1 it is started and paused at once, ready for a later
                    // resume.
                    if (position==0){
                        if (videoPosition==1){
                            mCurrentVodPlayer.startPlay(playUrl);
                        }else {
                            mCurrentVodPlayer.startPlay(playUrl);
                            mCurrentVodPlayer.pause();
                        }
                    }else {
                        // When next is true this player already holds this item from the previous
                        // page's preload, so resume is enough; otherwise it starts the URL from
                        // the beginning.
                        if (next) {
                            mCurrentVodPlayer.resume();
                        } else {
                            mCurrentVodPlayer.startPlay(playUrl);
                        }
                    }

                    // A tap toggles pause on this page's player and shows or hides the pause icon
                    // to match isCurrPause.
                    if (video_view!=null){
                        video_view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isCurrPause){
                                    mCurrentVodPlayer.resume();
                                    if (videoPause!=null){
                                        videoPause.setVisibility(View.GONE);
                                        isCurrPause = false;
                                    }
                                }else {
                                    mCurrentVodPlayer.pause();
                                    if (videoPause!=null){
                                        videoPause.setVisibility(View.VISIBLE);
                                        isCurrPause = true;
                                    }
                                }
                            }
                        });
                    }
                }else {
                    // Mirror of the even branch: mCurrentVodPlayer loads the following item
                    // without playing while mNextVodPlayer takes this page.
                    if (!TextUtils.isEmpty(nextPlayUrl)){
                        mCurrentVodPlayer.setAutoPlay(false);
                        mCurrentVodPlayer.startPlay(nextPlayUrl);
                    }

                    mNextVodPlayer.setPlayerView(video_view);
                    mNextVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                    mNextVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                    mNextVodPlayer.setAutoPlay(true);

                    if (videoPause!=null){
                        videoPause.setVisibility(View.GONE);
                        isNextPause = false;
                    }
                    // Unlike the even branch there is no position-0 case, since odd positions are
                    // never 0.
                    if (next){
                        mNextVodPlayer.resume();
                    }else {
                        mNextVodPlayer.startPlay(playUrl);
                    }
                    // A tap toggles pause on mNextVodPlayer and keeps isNextPause in step with the
                    // icon.
                    if (video_view!=null){
                        video_view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isNextPause){
                                    mNextVodPlayer.resume();
                                    if (videoPause!=null){
                                        videoPause.setVisibility(View.GONE);
                                        isNextPause = false;
                                    }
                                }else {
                                    mNextVodPlayer.pause();
                                    if (videoPause!=null){
                                        videoPause.setVisibility(View.VISIBLE);
                                        isNextPause = true;
                                    }
                                }
                            }
                        });
                    }
                }

                // Queues the next item's URL with PreloadManager when at least two items follow;
                // for example position 0 with 3 items queues item 1, but with 2 items nothing is
                // queued.
                if (position + 2 < discoveryVideoAdapter.getData().size()) {
                    PreloadManager.getInstance(context).addPreloadTask(discoveryVideoAdapter.getData().get(position + 1).getVideoUrl(),position + 1);
                }
            } else {
                return;
            }

        }
    }

    /**
     * Built once; the dialog's list, like buttons and submit button are wired here and reused each
     * time it opens.
     */
    private void initBottomComment() {
        if (bottomCommentDialog == null){
            bottomCommentDialog = new BottomCommentDialog(context);
            RecyclerView commentRecyclerView = bottomCommentDialog.getCommentRecyclerView();
            commentText = bottomCommentDialog.getCommentText();
            TextView commentSubmit = bottomCommentDialog.getCommentSubmit();
            commentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            commentDiscoveryAdapter = new CommentDiscoveryAdapter(R.layout.item_dialog_comment_list, commentList);
            commentRecyclerView.setAdapter(commentDiscoveryAdapter);
            commentDiscoveryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Sends the comment's current like state so the result can flip it.
                    String id = commentDiscoveryAdapter.getData().get(position).getId();
                    int isLike = commentDiscoveryAdapter.getData().get(position).getIsLike();
                    getP().getDiscoveryGiveALike(token, id, position, isLike);
                }
            });

            commentSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty text only shows a warning; otherwise the keyboard is hidden and the
                    // comment is posted to the probeShopId of the last tapped video.
                    String commentContent = commentText.getText().toString();
                    if (RxDataTool.isNullString(commentContent)){
                        RxToast.warning("请输入你要发表的文字");
                        return;
                    }
                    KeyboardUtils.hideKeyboard(view);
                    getP().getDisCoveryPublishComment(token,probeShopId,commentContent);
                }
            });
        }

    }

    /**
     * Built once; both share options only close the dialog.
     */
    private void initBottomShare() {
        if (bottomShareDialog==null){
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
    public int getLayoutId() {
        return R.layout.fragment_discovery_video;
    }

    @Override
    public PDiscoveryVideoF newP() {
        return new PDiscoveryVideoF();
    }

    /**
     * page is the page number of the request; page 0 and page 1 both reset the list.
     */
    public void getDiscoveryVideoResult(DiscoveryVideoListBean bean, int page) {
        String code = bean.getCode();
        if ("200".equals(code)) {
            List<DiscoveryVideoListBean.DataSetBean.ListBean> list = bean.getDataSet().getList();
            // Saved before either branch so the next load-more always asks for the offset from the
            // latest result.
            next_offset = bean.getNext_offset();
            // The first page (0 from the first load, 1 from a return, refresh or search) replaces the
            // list; any other page appends. An empty appended page ends load-more.
            if (page <= 1) {
                // Stops the refresh spinner started by a pull to refresh.
                swipeRecycler.setRefreshing(false);
                discoveryVideoAdapter.replaceData(list);
            } else {
                if (list.size() == 0) {
                    // An empty page marks loading as finished, so the adapter stops asking for
                    // more.
                    discoveryVideoAdapter.loadMoreEnd();
                    discoveryVideoAdapter.addData(list);
                } else {
                    discoveryVideoAdapter.loadMoreComplete();
                    discoveryVideoAdapter.addData(list);
                }
            }
        }
    }

    /**
     * On success the row is marked collected, isCollect 1, whatever it was before, and the whole
     * list is redrawn.
     */
    public void getDiscoveryAttentionResult(AppSuccessBean bean, int position) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            discoveryVideoAdapter.getData().get(position).setIsCollect(1);
            discoveryVideoAdapter.notifyDataSetChanged();
        } else {
            RxToast.warning(message);
        }
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        if (mCurrentVodPlayer!=null){
            mCurrentVodPlayer.pause();
            mNextVodPlayer.pause();
        }
    }

    /**
     * Stops both players and disposes the two bus subscriptions; initData assigns both
     * subscriptions together, so the one null check covers both.
     */
    @Override
    protected void onDestoryLazy() {
        super.onDestoryLazy();
        if (mCurrentVodPlayer!=null){
            mCurrentVodPlayer.stopPlay(true);
        }
        if (mNextVodPlayer!=null){
            mNextVodPlayer.stopPlay(true);
        }
        if (searchEvents!=null){
            searchEvents.dispose();
            tabEvents.dispose();
        }

    }

    /**
     * Replaces the dialog's comment list with the page returned.
     */
    public void getDiscoveryVideoCommentResult(DiscoveryVideoCommentBean bean) {
        String code = bean.getCode();
        if ("200".equals(code)) {
            List<DiscoveryVideoCommentBean.DataSetBean.ListBean> list = bean.getDataSet().getList();
            commentDiscoveryAdapter.replaceData(list);
        }
    }

    /**
     * On success the input is cleared and page 1 of the same shop's comments is loaded again, so
     * the new comment shows.
     */
    public void getDiscoveryPublishCommentResult(AppSuccessBean bean) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            commentText.setText("");
            getP().getDiscoveryComment(probeShopId,1);
        } else {
            RxToast.warning(message);
        }
    }

    /**
     * like is treated as the state before the tap: 0 becomes liked with one more like, 1 becomes
     * unliked with one fewer, and any other value only redraws the row.
     */
    public void getDiscoveryGiveALikeResult(AppSuccessBean bean, int position, int like) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)) {
            if (like == 0) {
                commentDiscoveryAdapter.getData().get(position).setIsLike(1);
                commentDiscoveryAdapter.getData().get(position).setLikes(commentDiscoveryAdapter.getData().get(position).getLikes() + 1);
                RxToast.success("点赞成功");
            } else if (like == 1) {
                commentDiscoveryAdapter.getData().get(position).setIsLike(0);
                commentDiscoveryAdapter.getData().get(position).setLikes(commentDiscoveryAdapter.getData().get(position).getLikes() - 1);
                RxToast.success("取消点赞");
            }
            commentDiscoveryAdapter.notifyItemChanged(position);
        } else {
            RxToast.warning(message);
        }
    }
}
