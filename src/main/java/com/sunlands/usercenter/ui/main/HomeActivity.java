/*
 * Home screen driven by HomePresenterImpl, which gets this activity as its HomeView and answers
 * through the show* methods. onCreate asks for storage permission, reads the saved major id, then
 * loads the advertisement and that major's provinces. Subjects are requested only from
 * showProvince, for the province just shown. Each subject row opens ExamWorkActivity in practice
 * or exam mode. Storage-permission outcomes change nothing but toasts, and the presenter is
 * detached in onDestroy.
 */
package com.sunlands.usercenter.ui.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.sunlands.usercenter.questionbank.ExamWorkActivity;
import com.sunlands.usercenter.ui.main.entity.Advertisement;
import com.sunlands.usercenter.ui.main.entity.HomeLearnProvince;
import com.sunlands.usercenter.ui.main.entity.Subject;
import com.sunlands.usercenter.ui.homepage.ZenvetiaProtocolActivity;
import com.zenvetia.core.ui.base.BaseActivity;
import com.sunlands.usercenter.ui.PermissionRationale;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.R;
import app.home.StoragePermissions;
import app.home.presenter.HomePresenterImpl;
import app.home.presenter.HomeView;
import app.util.AccountUtils;
import app.util.ImageLoader;
import app.util.ToastUtils;
import permissions.dispatcher.PermissionRequest;

/**
 * 首页：广告、我的协议入口、专业对应的省份和该省份的科目，科目可进入练习或考试
 */
public class HomeActivity extends BaseActivity implements HomeView {
    // 没有保存默认专业时使用的专业
    public static final int DEFAULT_MAJOR_ID = 1;

    private HomePresenterImpl presenter;
    /**
     * Read once in onCreate and reused both for loadProvinces and for the later loadSubjects call.
     */
    private int majorId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        StoragePermissions.requestStoragePermission(this);
        // majorId has to be set before loadProvinces, because showProvince reads it when it asks
        // for subjects.
        majorId = readMajorId();
        findViewById(R.id.home_protocol).setOnClickListener(
                v -> startActivity(new Intent(this, ZenvetiaProtocolActivity.class)));
        presenter = new HomePresenterImpl(this, this);
        presenter.loadAdvertisement();
        presenter.loadProvinces(majorId);
    }

    // 默认专业存在 AccountUtils 的首页学习默认专业里
    private int readMajorId() {
        String json = AccountUtils.getHomeLearnDefaultMajorJson(this);
        // Examples: {"majorId":5} gives 5 and {} gives 1 through optInt's fallback. Text that is
        // not a JSON object throws JSONException and gives 1. Null or empty text gives 1 without
        // parsing.
        if (TextUtils.isEmpty(json)) return DEFAULT_MAJOR_ID;
        try {
            return new JSONObject(json).optInt("majorId", DEFAULT_MAJOR_ID);
        } catch (JSONException e) {
            return DEFAULT_MAJOR_ID;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    public void showStoragePermissionRationale(PermissionRequest request) {
        PermissionRationale.show(this, "需要存储权限，用于缓存题目和图片", request);
    }

    public void onStoragePermissionGranted() {
        // 已有存储权限，无需处理
    }

    public void onStoragePermissionDenied() {
        ToastUtils.showToast(this, "未获得存储权限");
    }

    public void onStoragePermissionNeverAskAgain() {
        ToastUtils.showToast(this, "存储权限已被禁止，可在系统设置中开启");
    }

    @Override
    public void showAdvertisement(@Nullable Advertisement entity) {
        // A null advertisement leaves both images empty and, unlike showAdvertisementError, shows
        // no error text.
        if (entity == null) return;
        showImage(R.id.home_ad_gift, entity.getGiftImage());
        showImage(R.id.home_ad_qrcode, entity.getQrcodeImage());
    }

    private void showImage(int id, String url) {
        ImageView view = findViewById(id);
        view.setContentDescription(url);
        // The pipeline's bitmap is only valid inside onNewResultImpl, so it is copied first.
        // view.post then sets the copy on the view's UI thread, whatever thread the callback
        // arrives on.
        ImageLoader.loadImage(url, new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    // The copy is ARGB_8888 and immutable (the false argument).
                    Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                    view.post(() -> view.setImageBitmap(copy));
                }
            }

            // A failed load leaves the image view as it was.
            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }
        });
    }

    @Override
    public void showAdvertisementError() {
        TextView error = findViewById(R.id.home_ad_error);
        error.setText("广告加载失败");
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProvince(@Nullable HomeLearnProvince entity) {
        // Without a province no subjects are requested, so the subject list keeps whatever it
        // already shows.
        if (entity == null) return;
        ((TextView) findViewById(R.id.home_province)).setText(entity.getProvinceName());
        presenter.loadSubjects(majorId, entity.getProvinceId());
    }

    @Override
    public void showProvinceError() {
        ((TextView) findViewById(R.id.home_province)).setText("省份加载失败");
    }

    @Override
    public void showSubjects(@Nullable List<Subject> subjects) {
        LinearLayout list = findViewById(R.id.home_subjects);
        // Rows are cleared before the null check, so a null list still empties an earlier result.
        list.removeAllViews();
        if (subjects == null) return;
        for (Subject subject : subjects) {
            // Inflating with the list as parent but without attaching gives the row the list's
            // layout params; addView below attaches it.
            View item = getLayoutInflater().inflate(R.layout.item_home_subject, list, false);
            ((TextView) item.findViewById(R.id.home_subject_name)).setText(subject.getSubjectName());
            item.findViewById(R.id.home_subject_practice).setOnClickListener(
                    v -> openExam(subject, ExamWorkActivity.MODE_PRACTICE));
            item.findViewById(R.id.home_subject_exam).setOnClickListener(
                    v -> openExam(subject, ExamWorkActivity.MODE_EXAM));
            list.addView(item);
        }
    }

    @Override
    public void showSubjectsError() {
        LinearLayout list = findViewById(R.id.home_subjects);
        list.removeAllViews();
        TextView error = new TextView(this);
        error.setText("科目加载失败");
        list.addView(error);
    }

    // 科目的节点拉矩阵题，练习或考试，按模式和节点缓存
    private void openExam(Subject subject, int mode) {
        // Example: nodeId 12 gives the key "matrix_" + mode + "_12", so practice and exam on one
        // node get different keys as long as the two mode constants differ.
        ExamWorkActivity.start(this, subject.getNodeId(), "MATRIX_QUESTION",
                mode, "matrix_" + mode + "_" + subject.getNodeId());
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
