/*
 * Connects the add-route screen to RouteAddModel. init() creates the model, and each public method
 * starts one request with its own anonymous listener. On a non-null result, add calls createRoute,
 * update calls updateRoute and the name check calls routeName with the returned flag.
 */
package com.zendara.android.sellerplanlib.addroute;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.RouteAddBean;

/**
 * @Description: 新建/编辑路线P层
 */
public class RouteAddPresenter<V extends IRouteAddView> extends SellerBasePresenter<V>{

    /**
     * m层
     */
    private RouteAddModel model;

    @Override
    protected void init() {
        super.init();
        // The model gets this presenter so that each request's subscriber can be registered
        // through addSubscriber. The model must exist before any of the three request methods
        // runs.
        this.model = new RouteAddModel(this);
    }

    /**
     * 添加路线
     * @param context
     * @param routeAddBean 路线对象封装类
     */
    public void addRoute(Context context, RouteAddBean routeAddBean) {
       // All three requests use the same listener shape. One callback shows the progress dialog,
       // and onCompleted() closes it. onError(ErrorData) closes the dialog and toasts the message
       // when there is one. onLogin(ErrorData) does the same and then passes the error to
       // handleError.
       model.addRoute(new OnModelListener<Long>() {
           @Override
           public void onStart() {
               ((IRouteAddView) viewRef.get()).showProDialog();
           }

           @Override
           public void onError(ErrorData errorData) {
               ((IRouteAddView) viewRef.get()).closeProDialog();
               if (null!=errorData){
                   ((IRouteAddView) viewRef.get()).showToast(errorData.getMsg());
               }
           }

           @Override
           public void onLogin(ErrorData errorData) {
               // This reuses the dialog and toast handling of onError(ErrorData) before the shared error
               // handling.
               onError(errorData);
               // The context captured from the caller is the one passed to the shared error
               // handling.
               RouteAddPresenter.this.handleError(context,errorData);
           }

           @Override
           public void onCompleted() {
               ((IRouteAddView) viewRef.get()).closeProDialog();
           }

           @Override
           public void onNext(Long returnData) {
               // A null id skips the success callback and leaves the screen open; the dialog is
               // still closed by onCompleted when it runs.
               if (returnData != null) {
                   ((IRouteAddView) viewRef.get()).createRoute();

               }
           }
       },routeAddBean,"v2.0");
    }

    /**
     * 编辑路线
     * @param context
     * @param routeAddBean 路线对象封装类
     */
    public void updateRoute2(Context context, RouteAddBean routeAddBean) {
        // Same flow as addRoute but through the update request, and success calls updateRoute on
        // the view instead of createRoute.
        model.updateRoute(new OnModelListener<Long>() {
            @Override
            public void onStart() {
                ((IRouteAddView) viewRef.get()).showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                ((IRouteAddView) viewRef.get()).closeProDialog();
                if (null!=errorData){
                    ((IRouteAddView) viewRef.get()).showToast(errorData.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                RouteAddPresenter.this.handleError(context,errorData);
            }

            @Override
            public void onCompleted() {
                ((IRouteAddView) viewRef.get()).closeProDialog();
            }

            @Override
            public void onNext(Long returnData) {
                // Only a non-null returned id counts as a successful update.
                if (returnData != null) {
                    ((IRouteAddView) viewRef.get()).updateRoute();

                }
            }
        },routeAddBean,"v2.0");
    }

    /**
     * 校验路线名称
     * @param context
     * @param routeName 路线名称
     */
    public void checkRouteName(Context context, String routeName) {
        // The screen has already stripped the spaces from the name. The Boolean result is passed
        // through unchanged, and the screen treats true as a name that is already taken.
        model.checkRouteName(new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                ((IRouteAddView) viewRef.get()).showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                ((IRouteAddView) viewRef.get()).closeProDialog();
                if (null!=errorData){
                    ((IRouteAddView) viewRef.get()).showToast(errorData.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                RouteAddPresenter.this.handleError(context,errorData);
            }

            @Override
            public void onCompleted() {
                ((IRouteAddView) viewRef.get()).closeProDialog();
            }

            @Override
            public void onNext(Boolean returnData) {
                // Filtering out null here means the view's routeName(Boolean) never unboxes a null
                // coming from this path.
                if (returnData != null) {
                    ((IRouteAddView) viewRef.get()).routeName(returnData);

                }
            }
        },routeName,"v2.0");
    }
}
