/*
 * Binds one saved route to its list row. It sets the route name, then fills the load and unload
 * address blocks the same way: the alias line shows only when non-empty, line breaks are stripped
 * from the address text, and the contact name is shown with the phone number passed through
 * phoneForm. Views are looked up once per holder in field initializers, and onBind rewrites their
 * text and visibility every time the holder is reused.
 */
package com.zendara.android.sellerplanlib.commonroute

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder

import com.zendara.android.commonlib.utils.RegularExpressionUtil
import com.zendara.android.sellercommonlib.bean.RouteBean
import com.zendara.android.sellerplanlib.R

class RouteHolderBinding(itemView: View) : BaseBindingViewHolder<View, RouteBean>(itemView) {
    private val routeNameTv =itemView!!.findViewById<TextView>(R.id.tv_route_name)

    //装货
    private val loadSimpleTv =itemView!!.findViewById<TextView>(R.id.tv_zhuang_simple)
    private val loadDetailTv =itemView!!.findViewById<TextView>(R.id.tv_zhuang_detail)
    private val loadDetailAllTv =itemView!!.findViewById<TextView>(R.id.tv_zhuang_all_detail)
    private val loadPeopleTv =itemView!!.findViewById<TextView>(R.id.tv_zhuang_name)
    private val loadPeoplePhone =itemView!!.findViewById<TextView>(R.id.tv_zhuang_phone)

    //卸货
    private val downSimpleTv =itemView!!.findViewById<TextView>(R.id.tv_xie_simple)
    private val downDetailTv =itemView!!.findViewById<TextView>(R.id.tv_xie_detail)
    private val downDetailAllTv =itemView!!.findViewById<TextView>(R.id.tv_xie_all_detail)
    private val downPeopleTv =itemView!!.findViewById<TextView>(R.id.tv_xie_name)
    private val downPeoplePhone =itemView!!.findViewById<TextView>(R.id.tv_xie_phone)

    //操作
    private val editTv =itemView!!.findViewById<TextView>(R.id.tv_route_edit)
    private val deleteTv =itemView!!.findViewById<TextView>(R.id.tv_route_delete)

    override fun onBind(data: RouteBean?) {
        super.onBind(data)
        data?.let {
            routeNameTv.text = data.routeName
            val loadA =data.loadAddr
            val downA =data.unloadAddr
            // Visibility is set in both branches because a reused holder may still carry the state
            // from an earlier route.
            if (TextUtils.isEmpty(loadA.addrAlias)){
                loadSimpleTv.visibility=View.GONE
            }else{
                loadSimpleTv.text = loadA.addrAlias
                loadSimpleTv.visibility=View.VISIBLE
            }

            loadDetailTv.text =
                        if (loadA.addr.contains("\n")){
                            loadA.addr.replace("\n","")
                        }else{
                            loadA.addr
                        }

            loadPeopleTv.text = loadA.contacts
            loadPeoplePhone.text = phoneForm(loadA.contactsTel)

            if (TextUtils.isEmpty(downA.addrAlias)){
                downSimpleTv.visibility=View.GONE
            }else{
                downSimpleTv.text = downA.addrAlias
                downSimpleTv.visibility=View.VISIBLE
            }
            downDetailTv.text =
                    if (downA.addr.contains("\n")){
                        downA.addr.replace("\n","")
                    }else{
                        downA.addr
                    }
            downPeopleTv.text = downA.contacts
            downPeoplePhone.text = phoneForm(downA.contactsTel)

        }

    }

    /**
     * A null phone returns null. A value of at least 11 characters that
     * RegularExpressionUtil.isTelephone accepts is split 3-4-4 from its first 11 characters, so
     * "12345678901" becomes "123 4567 8901" and any characters past the eleventh are dropped.
     * Anything else is returned unchanged.
     */
    fun phoneForm(phone:String?):String ?{
        if(phone==null){
            return null
        }
        if (phone.length>=11 && RegularExpressionUtil.isTelephone(phone)) {
            var num1 = phone.substring(0,3)
            var num2 = phone.substring(3,7)
            var num3 = phone.substring(7,11)
            return "$num1 $num2 $num3"
        }else{
            return phone
        }
    }
}
