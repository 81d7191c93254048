/*
 * Runs the screen for writing a shared post with a title, body, address, up to nine images, one
 * short video and a list of linked goods. On start it asks the presenter for a draft, and
 * getDraftTalkResult fills the form from it. Media picked through PictureSelector comes back in
 * onActivityResult, which hands each new image and the video to the presenter to upload. The
 * presenter reports back through getUploadImageResult and getUploadVideoResult, and the image keys
 * and video fields they store are what initPublish checks and sends. getPulishResult closes the
 * screen when the server accepts the post.
 */
package com.example.jiuguodian.updateview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.PublishShopListAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.FindTalkDraftBean;
import com.example.jiuguodian.bean.FinishedShopListBean;
import com.example.jiuguodian.bean.UploadSuccessBean;
import com.example.jiuguodian.bean.UploadVideoBean;
import com.example.jiuguodian.persenter.PFindPublishTalkA;
import com.example.jiuguodian.ui.FinishedShopListActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * newP supplies the presenter that every getP() call in this class reaches, for loading the draft,
 * the uploads and the publish request.
 */
public class FindPublishTalkActivity extends XActivity<PFindPublishTalkA> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.upload_recycler)
    RecyclerView uploadRecycler;
    @BindView(R.id.add_shopLink)
    LinearLayout addShopLink;
    @BindView(R.id.shop_recycler)
    RecyclerView shopRecycler;
    @BindView(R.id.talk_title)
    EditText talkTitle;
    @BindView(R.id.talk_text)
    EditText talkText;
    @BindView(R.id.tv_addredd)
    EditText tvAddredd;
    @BindView(R.id.ll_save_draft)
    LinearLayout llSaveDraft;
    @BindView(R.id.publish_talk)
    TextView publishTalk;
    @BindView(R.id.upload_video_recycler)
    RecyclerView uploadVideoRecycler;

    //上传图片
    private GridImageAdapter uploadImageAdapter;
    /**
     * Kept in step with uploadKey by index. Deleting an image removes the same position from both
     * lists (from uploadKey once the image has its key).
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();
    /**
     * Server keys for uploaded images, in the order their upload responses arrived. An image whose
     * upload is still pending has no key yet, so the list may be shorter than selectImageList.
     * Publishing requires at least one key.
     */
    private List<String> uploadKey = new ArrayList<>();
    //上传短视频
    private GridImageAdapter uploadVideoAdapter;
    private List<LocalMedia> selectVideoList = new ArrayList<>();
    /**
     * Holds "0" after the save-draft button and "1" after the publish button, and goes to the
     * presenter as the last argument of getPublishTalk.
     */
    private String status = "";
    /**
     * Set by a successful video upload or by a loaded draft, and reset to "" when the video is
     * deleted. initPublish refuses to send while either one is empty.
     */
    private String fileId, mediaUrl;
    private PublishShopListAdapter publishShopListAdapter;
    private List<FinishedShopListBean.SkuListBean> skuList = new ArrayList<>();
    /**
     * The draft's id from getDraftTalkResult. It stays "" for a new post and is always passed to
     * getPublishTalk.
     */
    private String id = "";
    /**
     * fileSize, mediaName and requestId are set only by a successful video upload. Loading a draft
     * leaves them as they were.
     */
    private String fileSize = "";
    private String mediaName = "";
    private String requestId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_publish_talk;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // ADJUST_PAN moves the window so the focused input stays above the soft keyboard, instead
        // of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // getDraftTalkResult writes into the image, video and goods adapters built below, so those
        // adapters must exist by the time the draft result is delivered.
        getP().getDraftData();
        initUploadImage();
        initUploadVideo();

        //商品
        shopRecycler.setLayoutManager(new LinearLayoutManager(context));
        // skuList backs this adapter. getDraftTalkResult clears and refills it.
        publishShopListAdapter = new PublishShopListAdapter(R.layout.item_finished_shop_list, skuList);
        shopRecycler.setAdapter(publishShopListAdapter);
    }

    //初始化视频上传
    private void initUploadVideo() {
        // Four columns per row in the video grid.
        FullyGridLayoutManager videoManager = new FullyGridLayoutManager(context, 4, FullyGridLayoutManager.VERTICAL, false);
        uploadVideoRecycler.setLayoutManager(videoManager);
        uploadVideoAdapter = new GridImageAdapter(context, onAddVideoClickListener);
        uploadVideoAdapter.setList(selectVideoList);
        // One slot, the same limit as maxSelectNum(1) in the video picker. A second pick therefore
        // replaces the video rather than adding to it.
        uploadVideoAdapter.setSelectMax(1);
        uploadVideoRecycler.setAdapter(uploadVideoAdapter);
        uploadVideoAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectVideoList.size() > 0) {
                    LocalMedia media = selectVideoList.get(position);
                    String pictureType = media.getPictureType();
                    // The switch reads 1 as an image, 2 as a video and 3 as audio, going by the
                    // preview each case opens. Any other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            PictureSelector.create(context).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectVideoList);
                            break;
                        case 2:
                            PictureSelector.create(context).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onItemDeleteClick(int position, View v) {
                if (position != -1) {
                    selectVideoList.remove(position);
                    uploadVideoAdapter.notifyItemRemoved(position);
                    uploadVideoAdapter.notifyItemRangeChanged(position, selectVideoList.size());
                }
                // Whatever the position, the stored video id and URL are cleared and the list is
                // emptied, because at most one video is held. After a delete, initPublish rejects
                // until a new video has been uploaded.
                fileId = "";
                mediaUrl = "";
                selectVideoList.clear();
                uploadVideoAdapter.setList(selectVideoList);
                uploadVideoAdapter.notifyDataSetChanged();
            }
        });
    }

    //初始化图片
    private void initUploadImage() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, FullyGridLayoutManager.VERTICAL, false);
        uploadRecycler.setLayoutManager(manager);
        uploadImageAdapter = new GridImageAdapter(context, onAddImageClickListener);
        uploadImageAdapter.setList(selectImageList);
        // Nine slots, the same limit as maxSelectNum(9) in the image picker.
        uploadImageAdapter.setSelectMax(9);
        uploadRecycler.setAdapter(uploadImageAdapter);
        uploadImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectImageList.size() > 0) {
                    LocalMedia media = selectImageList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(context).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectImageList);
                            break;
                        case 2:
                            PictureSelector.create(context).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onItemDeleteClick(int position, View v) {
                if (position != -1) {
                    selectImageList.remove(position);
                    uploadImageAdapter.notifyItemRemoved(position);
                    uploadImageAdapter.notifyItemRangeChanged(position, selectImageList.size());
                    // Removes the key at the same index, if the image has one yet, so uploadKey
                    // stays aligned with selectImageList.
                    if (position < uploadKey.size()) {
                        uploadKey.remove(position);
                    }
                }
                Log.e("uploadKey", uploadKey.size() + "----");
            }
        });
    }

    //添加上传视频点击方法
    private GridImageAdapter.onAddPicClickListener onAddVideoClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The gallery is limited to a single video of at most 25 seconds. Passing
            // selectVideoList makes the current video show as already selected.
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofVideo())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewVideo(true)
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .minimumCompressSize(10)
                    .cropCompressQuality(50)
                    .isGif(false)
                    .openClickSound(false)
                    .videoMaxSecond(25)
                    .selectionMedia(selectVideoList)
                    .forResult(202);//结果回调onActivityResult code 202
        }
    };


    //添加上传图片点击方法
    private GridImageAdapter.onAddPicClickListener onAddImageClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Multiple selection of up to nine images, with compression on. onActivityResult
            // uploads the compressed path, not the original. Passing selectImageList brings
            // earlier picks back at the front of the result, and the key-keeping loop there
            // depends on that order.
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .cropCompressQuality(90)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(true)
                    .minimumCompressSize(50)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .selectionMedia(selectImageList)
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code 188
        }
    };


    @Override
    public PFindPublishTalkA newP() {
        return new PFindPublishTalkA();
    }

    @OnClick({R.id.iv_back, R.id.add_shopLink, R.id.ll_save_draft, R.id.publish_talk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaves the screen without saving. Text, uploads and linked goods are dropped.
                Router.pop(context);
                break;
            case R.id.add_shopLink:
                // The chosen goods come back in onActivityResult with resultCode 3. That branch
                // does not look at this request code 1.
                startActivityForResult(new Intent(context, FinishedShopListActivity.class), 1);
                break;
            case R.id.ll_save_draft:
                // Saving a draft runs the same checks as publishing, so a draft also needs a
                // video, an image, a title, a body and an address.
                status = "0";
                initPublish(status);
                break;
            case R.id.publish_talk:
                status = "1";
                initPublish(status);
                break;
        }
    }

    //发布接口
    private void initPublish(String publish) {
        String title = talkTitle.getText().toString();
        String content = talkText.getText().toString();
        String address = tvAddredd.getText().toString();
        List<FinishedShopListBean.SkuListBean> skuListBeanList = publishShopListAdapter.getData();
        // The checks stop at the first gap and show one warning. For example, with the title
        // filled but no video and no images, only the video warning appears. The goods list is
        // never checked, so it may be empty.
        if (RxDataTool.isNullString(fileId) || RxDataTool.isNullString(mediaUrl)) {
            RxToast.warning("请上传短视频");
            return;
        }
        if (uploadKey.size() == 0) {
            RxToast.warning("请上传图片");
            return;
        }
        if (RxDataTool.isNullString(title)) {
            RxToast.warning("请填入标题");
            return;
        }
        if (RxDataTool.isNullString(content)) {
            RxToast.warning("请填入正文");
            return;
        }
        if (RxDataTool.isNullString(address)) {
            RxToast.warning("请填入地址");
            return;
        }
        // The uploadKey list itself is passed, with the keys in the same order as the images in
        // the grid.
        getP().getPublishTalk(skuListBeanList, id,fileSize, mediaName, requestId, title, content, address, mediaUrl, fileId, uploadKey, publish);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result delivers no Intent. It returns here and leaves every
        // list as it was.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Replaces the list with the picker result, which holds the earlier picks
                    // first (selectionMedia hands them to the picker). Those still in place keep
                    // their keys; each image after them is uploaded from its compressed path, and
                    // each success appends one key.
                    List<LocalMedia> before = selectImageList;
                    selectImageList = PictureSelector.obtainMultipleResult(data);
                    // Example: before = A, B with keys kA, kB. If the picker returns A, B, C, then
                    // kept = 2, both keys stay, and only C is uploaded. If it returns A, C, then
                    // kept = 1, kB is cut off at the next line, and C is uploaded.
                    int kept = 0;
                    while (kept < selectImageList.size() && kept < uploadKey.size()
                            && selectImageList.get(kept).getPath().equals(before.get(kept).getPath())) {
                        kept++;
                    }
                    // Keys from position kept onward are removed, so each new upload result
                    // appends at the index of the next image that has no key.
                    uploadKey.subList(kept, uploadKey.size()).clear();
                    ViewUtil.showLoading(context, true);
                    for (int i = kept; i < selectImageList.size(); i++) {
                        String compressPath = selectImageList.get(i).getCompressPath();
                        getP().getUploadImage(compressPath);
                    }
                    break;
                case 202://视频
                    selectVideoList = PictureSelector.obtainMultipleResult(data);
                    ViewUtil.showLoading(context, true);
                    //实际长传属性为file，将路径转成file 将file转成请求体
                    File file = new File(selectVideoList.get(0).getPath());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    //将请求体上传
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    getP().getUploadVideo(body, 0);
                    // The grid shows the new video at once. fileId and mediaUrl still hold the
                    // previous values until getUploadVideoResult reports success.
                    uploadVideoAdapter.setList(selectVideoList);
                    uploadVideoAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (resultCode == 3) {
            // Goods from FinishedShopListActivity replace the whole list shown in the goods grid
            // rather than being added to it.
            List<FinishedShopListBean.SkuListBean> skuBean = (List<FinishedShopListBean.SkuListBean>) data.getSerializableExtra("skuBean");
            publishShopListAdapter.replaceData(skuBean);
        }
    }

    /**
     * Called once per image upload; results are taken in upload order, so each is for the first
     * image without a key. A "200" code adds its key (none when every image has one, its image
     * deleted meanwhile); any other code drops that image from the grid and shows the message.
     */
    public void getUploadImageResult(UploadSuccessBean bean) {
        if ("200".equals(bean.getCode())) {
            String key = bean.getKey();
            if (uploadKey.size() < selectImageList.size()) {
                uploadKey.add(key);
            }
            Log.e("uploadKey", uploadKey.size() + "----");
            uploadImageAdapter.setList(selectImageList);
            uploadImageAdapter.notifyDataSetChanged();
        } else {
            if (uploadKey.size() < selectImageList.size()) {
                // Example: three images and one key. A failed result removes index 1, the second
                // image, which is the first one still waiting for its key.
                selectImageList.remove(uploadKey.size());
            }
            uploadImageAdapter.setList(selectImageList);
            uploadImageAdapter.notifyDataSetChanged();
            RxToast.warning(bean.getMessage());
        }
    }

    public void getUploadVideoResult(UploadVideoBean bean, int i) {
        // The loading dialog is dismissed whatever the result. A non-200 code keeps the previous
        // video fields and shows the message.
        ViewUtil.dismissLoading();
        // Only a "200" code replaces the stored video fields. On any other code, initPublish keeps
        // working with the fields of the last successful upload or of the draft.
        if ("200".equals(bean.getCode())) {
            fileId = bean.getFileId();
            //返回播放地址
            mediaUrl = bean.getMediaUrl();
            fileSize = bean.getFileSize();
            mediaName = bean.getMediaName();
            requestId = bean.getRequestId();
        } else {
            RxToast.warning(bean.getMessage());
        }
    }

    /**
     * Handles the reply to both saving a draft and publishing. On success it shows the server
     * message and closes the screen. Otherwise the form stays as it is so the user can try again.
     */
    public void getPulishResult(AppSuccessBean bean) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            Router.pop(context);
        } else {
            RxToast.warning(message);
        }
    }

    /**
     * Runs only on a "200" code; any other code leaves the form untouched.
     */
    public void getDraftTalkResult(FindTalkDraftBean bean) {
        if ("200".equals(bean.getCode())) {
            FindTalkDraftBean.GoodShareBean goodShare = bean.getGoodShare();
            id = goodShare.getId();
            String title = goodShare.getTitle();
            String content = goodShare.getContent();
            String address = goodShare.getAddress();
            talkTitle.setText(title);
            talkText.setText(content);
            tvAddredd.setText(address);
            // Images and keys are rebuilt together from the draft's resources, one URL and one key
            // each. Every draft image therefore already has its key, and the two lists end up the
            // same length.
            selectImageList.clear();
            uploadKey.clear();
            List<FindTalkDraftBean.ResourcesListBean> resourcesList = bean.getResourcesList();
            for (int i = 0; i < resourcesList.size(); i++) {
                LocalMedia localMedia = new LocalMedia(resourcesList.get(i).getUrl(), 0, 0, "1");
                selectImageList.add(localMedia);
                uploadKey.add(resourcesList.get(i).getKey());
            }
            uploadImageAdapter.setList(selectImageList);
            uploadImageAdapter.notifyDataSetChanged();

            // The draft's video id and URL go straight into fileId and mediaUrl, so initPublish's
            // video check passes without a new upload.
            fileId = bean.getFileId();
            mediaUrl = bean.getVideoUrl();
            LocalMedia m = new LocalMedia(mediaUrl, 0, 0, "2");
            selectVideoList.add(m);
            uploadVideoAdapter.setList(selectVideoList);
            uploadVideoAdapter.notifyDataSetChanged();
            // skuList is the list behind the goods adapter. It is emptied and refilled from the
            // draft's goods, each built with false as its last argument, and then handed back to
            // the adapter.
            skuList.clear();
            List<FindTalkDraftBean.ShareSkuList> shareSkuList = bean.getShareSkuList();
            for (int i = 0; i < shareSkuList.size(); i++) {
                FindTalkDraftBean.ShareSkuList shareSku = shareSkuList.get(i);
                FinishedShopListBean.SkuListBean sku = new FinishedShopListBean.SkuListBean(shareSku.getSkuName(),shareSku.getCnyPrice(),shareSku.getSkuPrice(),
                        shareSku.getCurrency(),shareSku.getMasterResourcesUrl(),shareSku.getSpuId(),shareSku.getFileKey(),false);
                skuList.add(sku);
            }
            publishShopListAdapter.replaceData(skuList);
        }
    }
}
