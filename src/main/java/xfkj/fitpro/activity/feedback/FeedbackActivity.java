/*
 * Collects a feedback text and up to three pictures, then submits them with a version string
 * describing the device, the app and the band. Picked pictures are kept in mSelectList and copied
 * into the mNeedUploadImgs queue. Tapping finish uploads the head of the queue one picture at a
 * time: first a token is fetched, then the file goes to storage. Each returned URL is appended to
 * mImgUrls, and when the last queued picture is done the URLs fill image1 to image3 of
 * mFeedbackBody before the body is posted. A successful post returns result code 17 and closes the
 * screen.
 */
package xfkj.fitpro.activity.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import xfkj.fitpro.R;
import xfkj.fitpro.adapter.GridImageAdapter;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.body.FeedbackBody;
import xfkj.fitpro.model.sever.reponse.AvatarTokenResponse;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.FeedbackResponse;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.PictureSelectorUtils;
import xfkj.fitpro.utils.QiLiuYunUtils;
import xfkj.fitpro.utils.SaveKeyValues;
import xfkj.fitpro.view.FullyGridLayoutManager;

public class FeedbackActivity extends NewBaseActivity {


    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.edt_feedback)
    EditText mEdtFeedback;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Adapter over mSelectList; it is handed the new list instance whenever a fresh selection
     * replaces the old one.
     */
    private GridImageAdapter mAdapter;
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Pictures still to upload, in selection order; the head is the one being uploaded, and it is
     * removed only after its upload succeeds.
     */
    private Queue<LocalMedia> mNeedUploadImgs = new ArrayDeque<>();
    /**
     * Public URLs of pictures already uploaded for the current selection, in upload order; index
     * 0, 1 and 2 map to image1, image2 and image3. onDestroy sets it to null, and uploadImgsFinish
     * uses that to drop late callbacks.
     */
    private List<String> mImgUrls = new ArrayList<>();

    /**
     * Request body built up across calls: the version in initData, the content on each finish tap,
     * and the image URLs once all uploads finish.
     */
    FeedbackBody mFeedbackBody = new FeedbackBody();

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getString(R.string.feedback_feedback));
        mTvFinish.setVisibility(View.VISIBLE);
        //图片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(FeedbackActivity.this, 4, GridLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(manager);
        // Tapping the add slot opens the picture selector preloaded with the current selection;
        // its result comes back through onActivityResult.
        mAdapter = new GridImageAdapter(FeedbackActivity.this, () -> PictureSelectorUtils.startPictureSelector(FeedbackActivity.this, false, false, mSelectList, 2, 3));
        mAdapter.setList(mSelectList);
        // Three matches the three image slots of the body.
        mAdapter.setSelectMax(3);
        mRecycler.setAdapter(mAdapter);

        collectDeviceInfo();
    }

    /**
     * Builds one version string from three semicolon-joined groups: the Android SDK code, SDK name
     * and manufacturer, then the app version code and name, then the band software version and the
     * saved bluetooth_name value, which is empty if none is saved.
     */
    private void collectDeviceInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("设备系统版本码:").append(DeviceUtils.getSDKVersionCode())
                .append(";设备系统版本号:").append(DeviceUtils.getSDKVersionName())
                .append(";设备厂商:").append(DeviceUtils.getManufacturer());

        StringBuilder watch = new StringBuilder();
        watch.append("手环软件版本:").append(MySPUtils.getSoftVersion())
                .append(";手环型号:").append(SaveKeyValues.getStringValues("bluetooth_name", ""));

        StringBuilder app = new StringBuilder();
        app.append("App版本码:").append(AppUtils.getAppVersionCode()).append(";App版本号:").append(AppUtils.getAppVersionName());
        String version = sb.toString() + ";" + app.toString() + ";" + watch.toString();
        mFeedbackBody.setVersion(version);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initListener() {
        // Needs initData to have run first, because mAdapter is created there.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only image items open the full-screen preview; other media types are ignored.
                if (PictureMimeType.getMimeType(mSelectList.get(position).getMimeType()) == PictureConfig.TYPE_IMAGE) {
                    PictureSelector.create(FeedbackActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, mSelectList);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    mAdapter.setList(mSelectList);
                    mAdapter.notifyDataSetChanged();
                    // A new pick replaces the whole queue, so uploading restarts from the first
                    // picture; mImgUrls is reset on the next finish tap because the queue size
                    // then equals the selection size.
                    mNeedUploadImgs.clear();
                    mNeedUploadImgs.addAll(mSelectList);
                    break;
            }
        }
    }

    @OnClick({R.id.tv_finish})
    public void onViewClicked() {
        // checkNull returns true when the text is empty, and then nothing is sent.
        if (!checkNull()) {
            // The untrimmed text is sent; trimming is used only for the empty check.
            mFeedbackBody.setContent(mEdtFeedback.getText().toString());
            if (!mNeedUploadImgs.isEmpty()) {
                // Clears URLs only when no picture of the current selection has been uploaded yet,
                // so slots start at image1 again.
                if (mNeedUploadImgs.size() == mSelectList.size()) {
                    mImgUrls.clear();
                }
                // Example with three pictures and none uploaded: the queue holds 3, which equals
                // the selection size, so mImgUrls is cleared and uploadImg starts with the first
                // picture.
                uploadImg();
            } else {
                // With no picture pending, the body is posted as it is.
                uploadFeedback(mFeedbackBody);
            }
        }
    }

    private boolean checkNull() {
        String content;
        Editable feedback = mEdtFeedback.getText();
        // Whitespace-only input is empty after trim, so it shows the feedback_empty toast and
        // counts as missing.
        if (feedback == null) {
            content = "";
        } else {
            content = feedback.toString().trim();
        }
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.feedback_empty);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called after each successful storage upload. Example with three pictures: size 3 > 1, so the
     * head is polled and the second upload starts; size 2 > 1, so it polls and starts the third;
     * size 1, so the queue is cleared and URLs 0, 1 and 2 go into image1, image2 and image3 before
     * the post.
     */
    public void uploadImgsFinish(String imgurl) {
        if (mImgUrls == null) return;
        mImgUrls.add(imgurl);
        // The head stays queued until its URL is recorded, so a failed upload leaves it in place
        // for a retry.
        if (mNeedUploadImgs.size() > 1) {
            mNeedUploadImgs.poll();
            uploadImg();
        } else {
            mNeedUploadImgs.clear();
            for (int i = 0; i < mImgUrls.size(); i++) {
                String url = mImgUrls.get(i);
                switch (i) {
                    case 0:
                        mFeedbackBody.setImage1(url);
                        break;
                    case 1:
                        mFeedbackBody.setImage2(url);
                        break;
                    // Any index from 2 upward writes image3.
                    default:
                        mFeedbackBody.setImage3(url);
                        break;
                }
            }
            uploadFeedback(mFeedbackBody);
        }
    }

    @Override
    protected void onDestroy() {
        // The lists are cleared before super.onDestroy and the fields are set to null afterwards,
        // so an upload callback that arrives later finds mImgUrls null and stops.
        mSelectList.clear();
        mNeedUploadImgs.clear();
        mImgUrls.clear();
        super.onDestroy();
        mImgUrls = null;
        mNeedUploadImgs = null;
        mSelectList = null;
        mFeedbackBody = null;
    }

    /**
     * Peeks rather than polls, because the item leaves the queue only in uploadImgsFinish once its
     * URL is known. The file sent is the compressed copy, not the original.
     */
    private void uploadImg() {
        LocalMedia localMedia = mNeedUploadImgs.peek();
        String compressPath = localMedia.getCompressPath();
        File file = FileUtils.getFileByPath(compressPath);
        uploadImg(file);

    }

    public void uploadFeedback(FeedbackBody body) {
        // Returns without a request or a message when no user is logged in.
        if (!DBHelper.isLogin()) return;
        HttpHelper.getInstance().uploadFeedback(body, new Observer<BaseResponse<FeedbackResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The dialog may already be open from the picture uploads; showCommit keeps a
                // second one from opening.
                showCommit();
            }

            @Override
            public void onNext(BaseResponse<FeedbackResponse> value) {
                if (value.isSuccess()) {
                    ToastUtils.showShort(R.string.thanks_you_feedback);
                    // Result 17 tells FeedbackListActivity to reload its list.
                    setResult(17);
                    finish();
                } else {
                    HttpErrorTips.showHttpError(value.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The queue is already empty here, so a later tap posts the same body again, image
                // fields included, without uploading again.
                Log.e(TAG, "upload error:" + e.toString());
                ToastUtils.showShort(R.string.network_error);
                DialogHelper.hideDialog();
            }

            @Override
            public void onComplete() {
                DialogHelper.hideDialog();
            }
        });
    }

    private void showCommit() {
        // This guard lets the successive steps of one submit share a single dialog.
        if (!DialogHelper.isShown())
            DialogHelper.showDialog(mContext, R.string.committing);
    }

    /**
     * A two-step upload: fetch a storage token from the server, then send the file with that
     * token. The dialog is closed here only on failure; on success it stays open into the next
     * upload or the feedback post.
     */
    public void uploadImg(File file) {
        HttpHelper.getInstance().getQiLiuYunToken(new Observer<BaseResponse<AvatarTokenResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showCommit();
            }

            @Override
            public void onNext(BaseResponse<AvatarTokenResponse> value) {
                if (value.isSuccess()) {
                    QiLiuYunUtils.uploadAdviceFile(file, value.getData().getToken(), (key, info, res) -> {
                        if (info.isOK()) {
                            // The public URL is the token's domain followed by the key the storage
                            // service returns.
                            uploadImgsFinish(value.getData().getDomain() + "/" + key);
                        } else {
                            // On failure the chain stops here and the dialog is closed; the head
                            // stays queued, so tapping finish again retries from that picture.
                            ToastUtils.showShort(R.string.upload_pic_failed);
                            DialogHelper.hideDialog();
                        }
                    }, null);
                } else {
                    HttpErrorTips.showHttpError(value.getError());
                    DialogHelper.hideDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(R.string.network_error);
                DialogHelper.hideDialog();
            }

            // Left empty because the storage upload finishes after this point, and a later step
            // hides the dialog.
            @Override
            public void onComplete() {
            }
        });
    }

}
