/*
 * Collects four scores in a nearly full-screen popup, one from each RatingBar, and hands them to a
 * caller's listener when commit is pressed. setRating must be called after generateCustomView has
 * bound the views. It makes the bars editable, labels up to four terms from the given list, and
 * installs listeners that turn each bar's raw value into a whole score stored in rating1 to
 * rating4. Commit checks that no score is zero before reporting all four, and close only
 * dismisses.
 */
package com.zendara.android.sellercommonlib.popdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.ScoreBean;
import com.zendara.android.sellercommonlib.view.ratingbar.RatingBar;

import java.util.ArrayList;

/**
 * 服务评价
 */
public class ServiceRatingPopupWindow extends ZPopupWindow implements View.OnClickListener {

    private TextView tvTerm1;
    private TextView tvTerm2;
    private TextView tvTerm3;
    private TextView tvTerm4;

    private TextView tvTerm1Num;
    private TextView tvTerm2Num;
    private TextView tvTerm3Num;
    private TextView tvTerm4Num;

    private RatingBar ratingBar1;
    private RatingBar ratingBar2;
    private RatingBar ratingBar3;
    private RatingBar ratingBar4;
    /**
     * Scores start at 5, the same value the listeners derive from a full bar value of 10, so
     * submitting without touching any bar reports 5 for each.
     */
    private int rating1 = 5;
    private int rating2 = 5;
    private int rating3 = 5;
    private int rating4 = 5;

    private Button btnCommit;
    private ImageView ivClose;
    /**
     * Kept for the toast shown when a score is zero.
     */
    private final Context context;
    private View view;

    public ServiceRatingPopupWindow(Context context) {
        super(context, false);
        this.context = context;
        // Height is the screen height minus the status bar and 46dp. With 2000px, 60px and density
        // 3, that gives 1802px.
        setHeight(DensityUtil.getScreenH(context)
                - DensityUtil.getStatusHeight(context) - DensityUtil.dp2px(context, 46));
        setOutsideTouch(false);
    }

    @Override
    protected View generateCustomView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.seller_layout_bottom_service_rating_pop, null);
        tvTerm1 = view.findViewById(R.id.tv_term1);
        tvTerm2 = view.findViewById(R.id.tv_term2);
        tvTerm3 = view.findViewById(R.id.tv_term3);
        tvTerm4 = view.findViewById(R.id.tv_term4);
        tvTerm1Num = view.findViewById(R.id.tv_term1_num);
        tvTerm2Num = view.findViewById(R.id.tv_term2_num);
        tvTerm3Num = view.findViewById(R.id.tv_term3_num);
        tvTerm4Num = view.findViewById(R.id.tv_term4_num);
        ratingBar1 = view.findViewById(R.id.rb_1);
        ratingBar2 = view.findViewById(R.id.rb_2);
        ratingBar3 = view.findViewById(R.id.rb_3);
        ratingBar4 = view.findViewById(R.id.rb_4);
        btnCommit = view.findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(this);
        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.iv_close) {
            dismiss();
        } else if (viewId == R.id.btn_commit) {
            // Without a listener, a commit tap is ignored entirely, including the zero-score
            // check.
            if (onBottomSelectClick != null) {
                // A score of 0 comes from a raw bar value below 2. It blocks submission with a
                // toast asking the user to score every item. After a successful submit the popup
                // also stays open.
                if (rating1 == 0 || rating2 == 0 || rating3 == 0 || rating4 == 0) {
                    ToastUtil.shortToast(context, "请完成所有项目的打分");
                    return;
                }
                onBottomSelectClick.onBottomBtnClick(rating1, rating2, rating3, rating4);
            }
        }
    }

    /**
     * scoreBeans must be non-null. Each bar becomes user-editable with star radius 40 and is set
     * to 10.
     */
    public void setRating(ArrayList<ScoreBean> scoreBeans) {
        ratingBar1.setIsIndicator(false);
        ratingBar1.setStarRadius(40);
        ratingBar2.setIsIndicator(false);
        ratingBar2.setStarRadius(40);
        ratingBar3.setIsIndicator(false);
        ratingBar3.setStarRadius(40);
        ratingBar4.setIsIndicator(false);
        ratingBar4.setStarRadius(40);
        // On a first call no listener is attached yet when these values are set, so the score
        // fields keep their defaults of 5 and the number labels are not updated here.
        ratingBar1.setRating(10);
        ratingBar2.setRating(10);
        ratingBar3.setRating(10);
        ratingBar4.setRating(10);

        // Only the first four entries are used. With fewer entries, the remaining term labels keep
        // their current text.
        if (scoreBeans.size() >= 1) {
            tvTerm1.setText(scoreBeans.get(0).getScoreName());
        }
        if (scoreBeans.size() >= 2) {
            tvTerm2.setText(scoreBeans.get(1).getScoreName());
        }
        if (scoreBeans.size() >= 3) {
            tvTerm3.setText(scoreBeans.get(2).getScoreName());
        }
        if (scoreBeans.size() >= 4) {
            tvTerm4.setText(scoreBeans.get(3).getScoreName());
        }

        //等级选择
        ratingBar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                System.out.println("rating1 = " + rating);
                // The raw value is clamped to 0..10, and then the cast runs before the division.
                // So 7.5 becomes 7, and 7 / 2 is 3 by integer division; 10 maps to 5 and anything
                // below 2 maps to 0.
                if (rating > 10) {
                    rating = 10;
                } else if (rating < 0) {
                    rating = 0;
                }
                rating1 = (int) rating / 2;
                tvTerm1Num.setText(rating1 + "");
            }
        });
        // Applies the same clamp and halving as the first bar, writing rating2 and its label.
        ratingBar2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                System.out.println("rating2 = " + rating);
                if (rating > 10) {
                    rating = 10;
                } else if (rating < 0) {
                    rating = 0;
                }
                rating2 = (int) rating / 2;
                tvTerm2Num.setText(rating2 + "");
            }
        });
        // Applies the same clamp and halving, writing rating3 and its label.
        ratingBar3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                System.out.println("rating3 = " + rating);
                if (rating > 10) {
                    rating = 10;
                } else if (rating < 0) {
                    rating = 0;
                }
                rating3 = (int) rating / 2;
                tvTerm3Num.setText(rating3 + "");
            }
        });
        // Applies the same clamp and halving, writing rating4 and its label.
        ratingBar4.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                System.out.println("rating4 = " + rating);
                if (rating > 10) {
                    rating = 10;
                } else if (rating < 0) {
                    rating = 0;
                }
                rating4 = (int) rating / 2;
                tvTerm4Num.setText(rating4 + "");
            }
        });


    }

    private OnBottomSelectClick onBottomSelectClick;


    public void setOnBottomSelectClick(OnBottomSelectClick onBottomSelectClick) {
        this.onBottomSelectClick = onBottomSelectClick;
    }

    public interface OnBottomSelectClick {

        /**
         * Receives the four scores in term order, each between 1 and 5, because zero scores are
         * rejected before this call.
         */
        void onBottomBtnClick(int rating1, int rating2, int rating3, int rating4);

    }


}
