/*
 * Lets the user edit the weigh-bill photos for an order in a three-column grid, sends the first
 * photo for recognition, and returns the edited list to the caller. nowUploadList backs the grid,
 * and an empty-URL doc at its end is the add cell. The add cell is appended after loading and
 * after each upload unless the list has reached nine entries, and it is restored after a delete.
 * Picking a photo runs the camera or gallery, then Luban compression, an optional JPG conversion
 * and an upload through the presenter; the upload result replaces the add cell. Whether
 * recognition succeeds or fails, setResultIntent compares the old and new lists and finishes with
 * result code 10021.
 */
package com.zendara.android.sellerorderlib.business.modifypicture;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import cc.solrevel.zrecyclerviewlib.RvItemCViewClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.bean.FileUpLoadOssBean;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.UrlFormatUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.popdialoglib.GetPicPopupWindow;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.RecognizeBean;
import com.zendara.android.sellercommonlib.bean.UploadDoc;
import com.zendara.android.sellercommonlib.utils.FileUtils;
import com.zendara.android.sellercommonlib.utils.ListCompareUtils;
import com.zendara.android.sellercommonlib.utils.MeFileUtil;
import com.zendara.android.sellercommonlib.utils.PictureSelectUtil;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellerorderlib.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class WayBillModifyPictureActivity
    extends SellerBasePActivity<IWayBillModifyView, WayBillModifyPresenter<IWayBillModifyView>>
    implements IWayBillModifyView {
  private ToolBarView toolBarView;
  private ZRecyclerView zRecyclerView;
  private TextView tvConfirm;
  private TextView tvCancel;
  private TextView tvTip;
  /**
   * Docs built from the "pounds" extra, used as the baseline when working out which photos were
   * added or deleted.
   */
  private ArrayList<UploadDoc> oldUploadList;

  private ArrayList<UploadDoc> nowUploadList;
  private ArrayList<String> oldUrls;
  /**
   * URLs from the "nowUrls" extra, which form the grid's starting content.
   */
  private ArrayList<String> nowOldUrls;

  private BoundsGridAdapter signBillGridAdapter;
  private int mSelectPic; // 选择照片来源：1表示拍照，2表示去图库

  private int status;
  private int riskStatus;
  /**
   * netWeight stays null until recognizeBack stores the recognized value.
   */
  private String orderId, unit, netWeight;

  @Override
  protected WayBillModifyPresenter<IWayBillModifyView> initPresenter() {
    return new WayBillModifyPresenter<IWayBillModifyView>();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_waybill_modify_pic);
    toolBarView = findViewById(R.id.toolbar);
    zRecyclerView = findViewById(R.id.recyclerView);
    tvConfirm = findViewById(R.id.tv_confirm);
    tvCancel = findViewById(R.id.tv_cancel);
    tvTip = findViewById(R.id.tv_tip);
    initData();
    initListener();
  }

  private void initData() {
    oldUrls = getIntent().getStringArrayListExtra("pounds");
    nowOldUrls = getIntent().getStringArrayListExtra("nowUrls");
    // status defaults to 1, which selects the pickup tip and title below; any other value selects
    // the unloading texts. It is also passed back in the result.
    status = getIntent().getIntExtra("status", 1);
    orderId = getIntent().getStringExtra("orderId");
    riskStatus = getIntent().getIntExtra("riskStatus", 0);
    unit = getIntent().getStringExtra("unit");
    if (nowOldUrls != null) {
      nowUploadList = new ArrayList<>();
      for (int i = 0; i < nowOldUrls.size(); i++) {
        nowUploadList.add(new UploadDoc(nowOldUrls.get(i), ""));
      }
      // Example: three incoming URLs give four docs, the last being the empty add cell; nine URLs
      // give no add cell, so the grid is full.
      if (nowUploadList.size() != 9) {
        nowUploadList.add(new UploadDoc("", ""));
      }
      signBillGridAdapter = new BoundsGridAdapter(nowUploadList);

    }
    if (oldUrls != null) {
      oldUploadList = new ArrayList<>();
      for (int i = 0; i < oldUrls.size(); i++) {
        oldUploadList.add(new UploadDoc(oldUrls.get(i), ""));
      }
    }

    if (status == 1) {
      tvTip.setText("提货磅单照片");
      toolBarView.getTitleTv().setText("修改提货磅单");
    } else {
      tvTip.setText("卸货磅单照片");
      toolBarView.getTitleTv().setText("修改卸货磅单");
    }

    // Three columns per row.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    zRecyclerView.setLayoutManager(gridLayoutManager);
    zRecyclerView.setAdapter(signBillGridAdapter);
  }

  private void initListener() {
    tvConfirm.setOnClickListener(
        view -> {
          // Only the add cell is present, so there is no photo to recognize and confirm does
          // nothing.
          if (nowUploadList.size() == 1 && TextUtils.isEmpty(nowUploadList.get(0).getUrl())) {
            return;
          }
          // The trailing add cell is dropped so the list holds photos only. It is not re-added,
          // because the screen finishes after recognition. The first remaining doc's URL is sent
          // as the file name.
          if (TextUtils.isEmpty(nowUploadList.get(nowUploadList.size()-1).getUrl())){
            nowUploadList.remove(nowUploadList.size() - 1);
          }
          basePresenter.recognize(this,
              nowUploadList.get(0).getUrl(),orderId, UserCompanyUtil.getPartyId());
        });
    tvCancel.setOnClickListener(
        view -> {
          finish();
        });

    signBillGridAdapter.setRvItemCViewClickListener(
        new RvItemCViewClickListener() {
          @Override
          public void onRvItemCViewClick(View view, int parentPosition, int childPos) {
            if (view.getId() == R.id.iv_delete) {
              // A delete removes the tapped doc, then appends an add cell if the new last doc has
              // a URL. Example: nine photos with no add cell, minus one, become eight photos plus
              // an add cell.
              nowUploadList.remove(parentPosition);
              if (nowUploadList.size() > 0) {
                if (!TextUtils.isEmpty(nowUploadList.get(nowUploadList.size() - 1).getUrl()))
                  nowUploadList.add(new UploadDoc("", ""));
              }
              // A size of one here means only the add cell is left, so confirm is made unclickable
              // and greyed out.
              if (nowUploadList.size() == 1) {
                tvConfirm.setClickable(false);
                tvConfirm.setBackground(
                    DrawableUtil.getDrawable(5, Color.parseColor("#b7b7b7"), 0, 0));
              }
              signBillGridAdapter.setData(nowUploadList);
              signBillGridAdapter.notifyDataSetChanged();
            } else {
              // Tapping the add cell opens the source chooser; tapping a photo opens it
              // full-screen from that cell's image view.
              if (TextUtils.isEmpty(nowUploadList.get(parentPosition).getUrl())) {
                showPhotoChoosePop();
              } else {

                showBigImagePop(
                    (ImageView) view.findViewById(R.id.iv_upload),
                    signBillGridAdapter.getData().get(parentPosition).getUrl());
              }
            }
          }
        });
  }

  /**
   * Builds the result for the caller. hasDeleteList holds the URLs of docs ListCompareUtils
   * reports as deleted, and hasAddList holds the file names of docs it reports as added; in this
   * screen only uploaded docs carry a file name. nowAllList holds every non-empty URL, alongside
   * status and the recognized net weight.
   */
  private void setResultIntent() {
    Intent data = new Intent();
    List<UploadDoc> hasAddOldList = ListCompareUtils.getAddList(oldUploadList, nowUploadList);
    List<UploadDoc> hasDeleteList = ListCompareUtils.getDeleteList(oldUploadList, nowUploadList);
    List<String> hasDeleteNames = new ArrayList<>();
    for (int i = 0; i < hasDeleteList.size(); i++) {
      if (!TextUtils.isEmpty(hasDeleteList.get(i).getUrl()))
        hasDeleteNames.add(hasDeleteList.get(i).getUrl());
    }
    List<String> hasAddNames = new ArrayList<>();
    for (int i = 0; i < hasAddOldList.size(); i++) {
      if (!TextUtils.isEmpty(hasAddOldList.get(i).getFileName()))
        hasAddNames.add(hasAddOldList.get(i).getFileName());
    }

    List<String> nowNames = new ArrayList<>();
    for (int i = 0; i < nowUploadList.size(); i++) {
      if (!TextUtils.isEmpty(nowUploadList.get(i).getUrl()))
        nowNames.add(nowUploadList.get(i).getUrl());
    }

    data.putExtra("nowAllList", (ArrayList<String>) nowNames);
    data.putExtra("hasAddList", (ArrayList<String>) hasAddNames);
    data.putExtra("hasDeleteList", (ArrayList<String>) hasDeleteNames);
    data.putExtra("status", status);
    data.putExtra("netWeight", netWeight);
    // Result code 10021 is used rather than RESULT_OK, and the screen closes right after.
    setResult(10021, data);
    finish();
  }

  /**
   * Opens an XPopup image viewer that starts from the tapped cell's image view, shows the
   * formatted URL, and is destroyed when dismissed.
   */
  private void showBigImagePop(ImageView smartImageView, String url) {
    new XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .asImageViewer(
            smartImageView,
            UrlFormatUtil.formatUrl(url),
            false,
            Color.parseColor("#f1f1f1"),
            -1,
            0,
            true,
            Color.BLACK,
            new SmartGlideImageLoader(R.mipmap.seller_ic_launcher),
            (popupView, position) -> {})
        .show();
  }

  /**
   * mSelectPic records the chosen source before chickPrms dispatches on it, and the popup is
   * dismissed after the picker is launched.
   */
  private void showPhotoChoosePop() {
    GetPicPopupWindow popup = new GetPicPopupWindow(this);
    popup.setOnViewClickListener(
        new GetPicPopupWindow.OnViewClickListener() {
          @Override
          public void onBtnCameraDownClick() {
            mSelectPic = 1;
            chickPrms();
            popup.dismiss();
          }

          @Override
          public void onBtnPhotoDownClick() {
            mSelectPic = 2;
            chickPrms();
            popup.dismiss();
          }
        });
    popup.showBottom();
  }

  /**
   * Values other than 1 and 2 do nothing.
   */
  private void chickPrms() {
    if (mSelectPic == 1) {

      camera();
    } else if (mSelectPic == 2) {

      gallery();
    }
  }

  /**
   * Holds the last file handed to upload, either Luban's output or its JPG conversion.
   */
  private File mFileCompress = null;

  /** 调用系统相机 */
  public void camera() {
    PictureSelectUtil.with(this)
        .camera()
        .setCallback(
            new PictureSelectUtil.OnCallback() {
              @Override
              public void onCallback(Uri uri) {
                // The returned URI is turned into a file path so Luban can read the picture from
                // disk; gallery follows the same steps.
                String newHandPath =
                    FileUtils.getFilePathFromUri(uri.toString(),WayBillModifyPictureActivity.this);
                File oldPlateFile = new File(newHandPath);
                compressWithLs(oldPlateFile);
              }
            })
        .select();
  }

  /** 调用系统相册 */
  public void gallery() {

    PictureSelectUtil.with(this)
        .gallery()
        .setCallback(
            new PictureSelectUtil.OnCallback() {
              @Override
              public void onCallback(Uri uri) {
                String newHandPath =
                    FileUtils.getFilePathFromUri(uri.toString(),WayBillModifyPictureActivity.this);
                File oldPlateFile = new File(newHandPath);
                compressWithLs(oldPlateFile);
              }
            })
        .select();
  }

  /**
   * Luban leaves files under 360 KB uncompressed and writes output to the SD card path. On error
   * the dialog is closed and a message is shown; nothing is uploaded.
   */
  private void compressWithLs(File file) {
    Luban.with(this)
        .load(file)
        .ignoreBy(360)
        .setTargetDir(MeFileUtil.getSDCardPath(this))
        .setCompressListener(
            new OnCompressListener() {
              @Override
              public void onStart() {
                // 压缩开始前调用，启动 loading UI
                showProDialog();
              }

              @Override
              public void onSuccess(File file) {
                // The dialog is closed here, and the presenter's upload onStart shows it again.
                closeProDialog();
                // 压缩成功后调用，返回压缩后的图片文件
                Log.i("path", file.getAbsolutePath());
                // A file whose name ends in jpg is uploaded as it is; any other file first goes
                // through FileUtils.ImgToJPGTwo with the cache directory.
                if (file.getName().endsWith("jpg")) {

                  mFileCompress = file;
                } else {

                  mFileCompress = FileUtils.ImgToJPGTwo(file, getCacheDir().getAbsolutePath());
                }
                basePresenter.uploadPic(WayBillModifyPictureActivity.this, mFileCompress);
              }

              @Override
              public void onError(Throwable e) {
                closeProDialog();
                // 当压缩过程出现问题时调用
                showToast("图片获取失败，请重试");
              }
            })
        .launch();
  }

  @Override
  public void picUploadResult(FileUpLoadOssBean bean) {
    // The last doc, the add cell, is replaced by the uploaded doc, and a fresh add cell follows
    // unless the list now has nine entries. Example: two photos plus the add cell become three
    // photos plus the add cell.
    nowUploadList.remove(nowUploadList.size() - 1);
    nowUploadList.add(new UploadDoc(bean.getUrl(), bean.getFileName()));
    if (nowUploadList.size() != 9) {
      nowUploadList.add(new UploadDoc("", ""));
    }
    // Once a photo is present, confirm is clickable again and gets its normal background back,
    // undoing the grey state set after deletes.
    if (nowUploadList.size() > 1) {
      tvConfirm.setClickable(true);
      tvConfirm.setBackground(
          getResources()
              .getDrawable(
                  R.drawable
                      .seller_layer_s_0dcccccc_c_5_a_s_10cccccc_c_5_a_s_150088ff_c_5_a_g_s_0088ff_e_0066ff_c_5_a));
    }
    signBillGridAdapter.setData(nowUploadList);
    signBillGridAdapter.notifyDataSetChanged();
  }

  @Override
  public void recognizeBack(RecognizeBean bean) {
    // The recognized net weight is stored so setResultIntent can return it.
    netWeight=bean.getNetWeight();
    setResultIntent();
  }

  @Override
  public void recognizeBackFail() {
    // A recognition failure still returns the edited photos, with netWeight left unset.
    setResultIntent();
  }
}
