/*
 * Carries one page of waybill records across Android Parcel boundaries. WayBillBean holds four
 * paging integers, a type code and a list of ListBean records. ListBean is a flat record of
 * strings, numbers and flags, plus two nested Parcelable objects and two Serializable DTOs.
 * Writing starts in WayBillBean.writeToParcel, which emits its ints, then the list (each element
 * through ListBean.writeToParcel), then the trailing type. Reading runs the matching CREATOR into
 * the protected constructors, which must consume values in exactly the written order and types,
 * and must take the same SDK-dependent branch for the list.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Wire layout is four ints (totalPage, pageIndex, pageSize, total), then the list, then type as a
 * final int. The constructor and writeToParcel both follow this layout, so moving a field in one
 * without the other shifts every later read.
 */
public class WayBillBean implements Parcelable {
    /**
     * The four paging ints are stored and parceled as given. Nothing in this class checks or
     * derives one from another: for example, total 45 with pageSize 20 does not set totalPage to 3
     * here.
     */
    private int totalPage;
    private int pageIndex;
    private int pageSize;
    private int total;
    /**
     * Stored by reference. After unparceling on API 29 and above it is always a freshly allocated
     * list; on older SDKs it is whatever createTypedArrayList builds.
     */
    private ArrayList<ListBean> list;
    /**
     * Top-level type code, separate from ListBean.type. It is the last value in the parcel, after
     * the whole list.
     */
    private int type;
    /**
     * Parcel finds this public static CREATOR by name when rebuilding the object, so it must keep
     * that name and type. It simply delegates to the protected constructor below.
     */
    public static final Creator<WayBillBean> CREATOR = new Creator<WayBillBean>() {
        @Override
        public WayBillBean createFromParcel(Parcel parcel) {
            return new WayBillBean(parcel);
        }

        @Override
        public WayBillBean[] newArray(int size) {
            // Returns an array whose slots are all null; the caller fills it.
            return new WayBillBean[size];
        }
    };

    /**
     * Returns the stored list itself, so changes made through it alter this bean and what it later
     * writes.
     */
    public ArrayList<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list without copying, so later edits to that list show up here and in any
     * later writeToParcel.
     */
    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Reads four ints, the list, then type, in the order writeToParcel writes them. CREATOR is its
     * caller in this file.
     */
    protected WayBillBean(Parcel in) {
        totalPage = in.readInt();
        pageIndex = in.readInt();
        pageSize = in.readInt();
        total = in.readInt();
        // Both sides test the running SDK_INT, so a parcel written and read on the same device
        // takes the same branch. The two branches produce different layouts and cannot read each
        // other's data.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // readParcelableList fills a list it is given rather than returning a new one, so an
            // empty list is created first. As a result, list is never null after this branch.
            list = new ArrayList<ListBean>();
            // The class loader resolves the class name that writeParcelableList stores ahead of
            // each element.
            in.readParcelableList(list, ListBean.class.getClassLoader());
        }else {
            // The typed form stores no class names, so ListBean.CREATOR builds every element. It
            // returns null when the list was written as null.
            list = in.createTypedArrayList(ListBean.CREATOR);
        }
        // Read after the list to match the write order. Reading it before the list would return
        // the list's element count instead of the type.
        type = in.readInt();

    }

    /**
     * Writes values in exactly the order and types the Parcel constructor reads them. The flags
     * argument is forwarded only on the API 29 and above path.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalPage);
        dest.writeInt(pageIndex);
        dest.writeInt(pageSize);
        dest.writeInt(total);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Each element goes through writeParcelable, which stores the element's class name
            // before its own fields and passes flags down.
            dest.writeParcelableList(list,flags);
        }else {
            // Stores each element through its own writeToParcel with no class name, so reading
            // depends on ListBean.CREATOR.
            dest.writeTypedList(list);
        }
        // Written last so it lines up with the final readInt in the constructor.
        dest.writeInt(type);

    }

    /**
     * Returns 0, reporting no special objects such as file descriptors in the flattened contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * One waybill row, flattened field by field. Booleans travel as single bytes (1 or 0), strings
     * through writeString, and numbers at their own width. signer and extend go as nested
     * Parcelables, and the two DTOs go through Java serialization.
     */
    public static class ListBean implements Parcelable {

        /**
         * Plain flags. Each is written as one byte and read back as true for any nonzero byte.
         */
        private boolean addrHide;
        private boolean adjust;
        /**
         * Amount and status values are kept as Strings and passed through unparsed. This class
         * does no arithmetic or formatting on them, and writeString/readString keep a null as
         * null.
         */
        private String advanceAmount;
        private String allowAmount;
        private String brokerAmount;
        private String driverAmount;
        private String brokerPayStatus;
        private String brokerPrice;
        private String brokerName;
        private String brokerTel;
        private String changeAmount;
        private boolean checkTrack;
        private String consignorTel;
        private String consignorUid;
        private String consignorUname;
        /**
         * Timestamps are longs copied through with writeLong/readLong; no unit conversion happens
         * here.
         */
        private long createTime;
        private String createUid;
        private boolean del;
        private String driverId;
        private String driverName;
        private String driverTel;
        private String finishAmount;
        private String goodsName;
        /**
         * goodsWeight is a double, while its unit sits in goodsWeightUnit as text. The two are
         * written back to back, double first.
         */
        private double goodsWeight;
        private String goodsWeightUnit;
        private String id;
        private String invoiceAmount;
        private String invoiceCid;
        private String invoiceStatus;
        private String loadAddr;
        private String loadCity;
        private String loadContacts;
        private String loadContactsTel;
        private String loadCounty;
        private String loadDetail;
        /**
         * Load coordinates are two doubles written lat first, then lon. Swapping the order on one
         * side only would silently exchange them without any error.
         */
        private double loadLat;
        private double loadLon;
        private String loadProvince;
        private String mileage;
        private String oilcardAmount;
        private String orderNo;
        private String origin;
        private String payStatus;
        private boolean pushResult;
        private String pushStatus;
        private String settleObj;
        private String shipperCid;
        private String shipperCname;
        private String shipperPrice;
        private String shipperTel;
        private String signCapacity;
        private String signPrice;
        private String status;
        /**
         * takeCapacity and signCapacity are Strings but unloadCapacity is a double, so each uses a
         * different Parcel call. Changing a field's Java type means changing both its write call
         * and its read call.
         */
        private String takeCapacity;
        private String takeDoc;
        private long takeTime;
        private String totalAmount;
        /**
         * Per-row type code, separate from the outer WayBillBean.type. It is written as an int
         * between totalAmount and unloadAddr.
         */
        private int type;
        private String unloadAddr;
        private String unloadAddrAlias;
        private double unloadCapacity;
        private String unloadCity;
        private String unloadContacts;
        private String unloadContactsTel;
        private String unloadCounty;
        private String unloadDetail;
        private String unloadDoc;
        /**
         * Unload coordinates follow the same lat-then-lon double order as the load pair, written
         * after unloadDoc.
         */
        private double unloadLat;
        private double unloadLon;
        private String unloadProvince;
        private long unloadTime;
        private String unusualFlag;
        private long updateTime;
        /**
         * billingCid is a long, unlike the String ids around it, so it occupies eight bytes in the
         * parcel. Reading it with readInt would consume only four and misalign every value after
         * it.
         */
        private long billingCid;
        private String billingCname;
        private String vehicleId;
        private String vehicleNo;
        private String loadAddrAlias;
        /**
         * checked is parceled like any other field, so its value survives a parcel round trip.
         */
        private boolean checked;
        /**
         * Nested Parcelable object; a null value is allowed and comes back as null from
         * readParcelable.
         */
        private OrderDetailAssignBean signer;
        private int checkPay;
        /**
         * checkPay, riskControlStatus and poundDocCheckStatus are plain int codes written
         * consecutively. Their values are not interpreted in this class.
         */
        private int riskControlStatus;
        private int poundDocCheckStatus;
        /**
         * Second nested Parcelable, written after poundDocCheckStatus and rebuilt with its own
         * class loader.
         */
        private ExtendsBean extend;
        private int signObj;
        private int spotCheckStatus;//抽查状态（抽查签收1就展示，0就隐藏）
        /**
         * routeMode and priceType are raw ints, written right after spotCheckStatus in that order.
         */
        private int routeMode;
        private int priceType;
        private boolean hasManualCompletionApproval;//是否有手工拍照审批，true有false无
        /**
         * Both DTOs go through writeSerializable, so their classes are Serializable and are
         * rebuilt by Java serialization rather than by a CREATOR.
         */
        private ChangePoundOrderDTOBean changePoundOrderDTO;
        private OrderAbnormalInfoDTOBean orderAbnormalInfoDTO;
        private int moneyPayNode;//货款打款节点（账期支付用）：2签收打款，3回单打款
        private boolean aqRiskStatus;//近7天有回单复核重物司机
        private boolean payDriverFirst;//是否司机先行打款 true 是；false 否
        private String aqRiskTip;//近7天有回单复核重物司机-提示框内容

        public boolean isAqRiskStatus() {
            return aqRiskStatus;
        }

        public void setAqRiskStatus(boolean aqRiskStatus) {
            this.aqRiskStatus = aqRiskStatus;
        }

        public boolean isPayDriverFirst() {
            return payDriverFirst;
        }

        public void setPayDriverFirst(boolean payDriverFirst) {
            this.payDriverFirst = payDriverFirst;
        }

        public String getAqRiskTip() {
            return aqRiskTip;
        }

        public void setAqRiskTip(String aqRiskTip) {
            this.aqRiskTip = aqRiskTip;
        }

        public long getBillingCid() {
            return billingCid;
        }

        public void setBillingCid(long billingCid) {
            this.billingCid = billingCid;
        }

        public String getBillingCname() {
            return billingCname;
        }

        public void setBillingCname(String billingCname) {
            this.billingCname = billingCname;
        }

        /**
         * Used directly by createTypedArrayList in the outer constructor on older SDKs. It is also
         * found by name when a ListBean is read through readParcelable.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel parcel) {
                return new ListBean(parcel);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * Mirrors writeToParcel one value at a time. The sequence is not the declaration order:
         * billingCid and billingCname follow id, loadAddrAlias follows loadAddr, checked follows
         * pushResult, and moneyPayNode follows aqRiskTip, before changePoundOrderDTO and
         * orderAbnormalInfoDTO, which come last. Any added field must be appended here and in
         * writeToParcel at the same position with the same type.
         */
        protected ListBean(Parcel in) {
            // Reading starts with addrHide, the first byte writeToParcel emits. A written 1
            // decodes as 1 != 0, which is true; a written 0 decodes as false.
            addrHide = in.readByte() != 0;
            adjust = in.readByte() != 0;
            advanceAmount = in.readString();
            allowAmount = in.readString();
            brokerAmount = in.readString();
            driverAmount = in.readString();
            brokerPayStatus = in.readString();
            brokerPrice = in.readString();
            brokerName = in.readString();
            brokerTel = in.readString();
            changeAmount = in.readString();
            checkTrack = in.readByte() != 0;
            consignorTel = in.readString();
            consignorUid = in.readString();
            consignorUname = in.readString();
            // createTime is read as a long to match writeLong. Every later read depends on each
            // earlier one consuming exactly the bytes it was written with.
            createTime = in.readLong();
            createUid = in.readString();
            del = in.readByte() != 0;
            driverId = in.readString();
            driverName = in.readString();
            driverTel = in.readString();
            finishAmount = in.readString();
            goodsName = in.readString();
            // A double round-trips exactly through the parcel; for example, 12.5 written comes
            // back as 12.5.
            goodsWeight = in.readDouble();
            goodsWeightUnit = in.readString();
            id = in.readString();
            // This readLong pairs with writeLong(billingCid) and must stay a long read, even
            // though the neighbouring ids are Strings.
            billingCid = in.readLong();
            billingCname = in.readString();
            invoiceAmount = in.readString();
            invoiceCid = in.readString();
            invoiceStatus = in.readString();
            loadAddr = in.readString();
            loadAddrAlias = in.readString();
            loadCity = in.readString();
            loadContacts = in.readString();
            loadContactsTel = in.readString();
            loadCounty = in.readString();
            loadDetail = in.readString();
            loadLat = in.readDouble();
            loadLon = in.readDouble();
            loadProvince = in.readString();
            mileage = in.readString();
            oilcardAmount = in.readString();
            orderNo = in.readString();
            origin = in.readString();
            payStatus = in.readString();
            pushResult = in.readByte() != 0;
            checked = in.readByte() != 0;
            pushStatus = in.readString();
            settleObj = in.readString();
            shipperCid = in.readString();
            shipperCname = in.readString();
            shipperPrice = in.readString();
            shipperTel = in.readString();
            signCapacity = in.readString();
            signPrice = in.readString();
            status = in.readString();
            takeCapacity = in.readString();
            takeDoc = in.readString();
            takeTime = in.readLong();
            totalAmount = in.readString();
            // type is read as an int right after totalAmount, matching its write.
            type = in.readInt();
            unloadAddr = in.readString();
            unloadAddrAlias = in.readString();
            unloadCapacity = in.readDouble();
            unloadCity = in.readString();
            unloadContacts = in.readString();
            unloadContactsTel = in.readString();
            unloadCounty = in.readString();
            unloadDetail = in.readString();
            unloadDoc = in.readString();
            unloadLat = in.readDouble();
            unloadLon = in.readDouble();
            unloadProvince = in.readString();
            unloadTime = in.readLong();
            unusualFlag = in.readString();
            updateTime = in.readLong();
            vehicleId = in.readString();
            vehicleNo = in.readString();
            // The class loader of OrderDetailAssignBean resolves the class name that
            // writeParcelable stored. A null signer reads back as null.
            signer = in.readParcelable(OrderDetailAssignBean.class.getClassLoader());
            checkPay = in.readInt();
            riskControlStatus = in.readInt();
            poundDocCheckStatus = in.readInt();
            // extend is restored the same way as signer, after the three status ints.
            extend = in.readParcelable(ExtendsBean.class.getClassLoader());
            signObj = in.readInt();
            spotCheckStatus = in.readInt();
            routeMode = in.readInt();
            priceType = in.readInt();
            // hasManualCompletionApproval, aqRiskStatus and payDriverFirst are single bytes read
            // in the same order they are written, followed by the aqRiskTip string.
            hasManualCompletionApproval = in.readByte() != 0;
            aqRiskStatus = in.readByte() != 0;
            payDriverFirst = in.readByte() != 0;
            aqRiskTip = in.readString();
            // moneyPayNode is declared before aqRiskStatus but travels after aqRiskTip. Keep it
            // there unless both sides move together.
            moneyPayNode = in.readInt();
            // The two DTOs travel serialized after moneyPayNode; a null one reads back as null.
            changePoundOrderDTO = (ChangePoundOrderDTOBean) in.readSerializable();
            // The cast succeeds on a round trip from this class, because writeToParcel puts an
            // OrderAbnormalInfoDTOBean field in this last slot.
            orderAbnormalInfoDTO = (OrderAbnormalInfoDTOBean) in.readSerializable();
        }

        public boolean isHasManualCompletionApproval() {
            return hasManualCompletionApproval;
        }

        public void setHasManualCompletionApproval(boolean hasManualCompletionApproval) {
            this.hasManualCompletionApproval = hasManualCompletionApproval;
        }

        /**
         * Returns the held DTO itself, so edits through it change what writeToParcel serializes.
         */
        public ChangePoundOrderDTOBean getChangePoundOrderDTO() {
            return changePoundOrderDTO;
        }

        public void setChangePoundOrderDTO(ChangePoundOrderDTOBean changePoundOrderDTO) {
            this.changePoundOrderDTO = changePoundOrderDTO;
        }

        public OrderAbnormalInfoDTOBean getOrderAbnormalInfoDTO() {
            return orderAbnormalInfoDTO;
        }

        public void setOrderAbnormalInfoDTO(OrderAbnormalInfoDTOBean orderAbnormalInfoDTO) {
            this.orderAbnormalInfoDTO = orderAbnormalInfoDTO;
        }

        public int getMoneyPayNode() {
            return moneyPayNode;
        }

        /**
         * Accepts any int; nothing here limits it to the codes noted on the field.
         */
        public void setMoneyPayNode(int moneyPayNode) {
            this.moneyPayNode = moneyPayNode;
        }

        /**
         * Returns the nested object itself rather than a copy.
         */
        public ExtendsBean getExtend() {
            return extend;
        }

        public void setExtend(ExtendsBean extend) {
            this.extend = extend;
        }

        public int getPoundDocCheckStatus() {
            return poundDocCheckStatus;
        }

        public void setPoundDocCheckStatus(int poundDocCheckStatus) {
            this.poundDocCheckStatus = poundDocCheckStatus;
        }

        public int getRiskControlStatus() {
            return riskControlStatus;
        }

        public void setRiskControlStatus(int riskControlStatus) {
            this.riskControlStatus = riskControlStatus;
        }

        /**
         * Reports the flag that travels as a byte right after pushResult.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getLoadAddrAlias() {
            return loadAddrAlias;
        }

        public void setLoadAddrAlias(String loadAddrAlias) {
            this.loadAddrAlias = loadAddrAlias;
        }

        public String getUnloadAddrAlias() {
            return unloadAddrAlias;
        }

        public void setUnloadAddrAlias(String unloadAddrAlias) {
            this.unloadAddrAlias = unloadAddrAlias;
        }

        public String getBrokerAmount() {
            return brokerAmount;
        }

        public void setBrokerAmount(String brokerAmount) {
            this.brokerAmount = brokerAmount;
        }

        public String getDriverAmount() {
            return driverAmount;
        }

        public void setDriverAmount(String driverAmount) {
            this.driverAmount = driverAmount;
        }

        public String getAllowAmount() {
            return allowAmount;
        }

        public void setAllowAmount(String allowAmount) {
            this.allowAmount = allowAmount;
        }

        public boolean isAddrHide() {
            return addrHide;
        }

        public void setAddrHide(boolean addrHide) {
            this.addrHide = addrHide;
        }

        public boolean isAdjust() {
            return adjust;
        }

        public void setAdjust(boolean adjust) {
            this.adjust = adjust;
        }

        public String getAdvanceAmount() {
            return advanceAmount;
        }

        public void setAdvanceAmount(String advanceAmount) {
            this.advanceAmount = advanceAmount;
        }

        public String getBrokerPayStatus() {
            return brokerPayStatus;
        }

        public void setBrokerPayStatus(String brokerPayStatus) {
            this.brokerPayStatus = brokerPayStatus;
        }

        public String getBrokerPrice() {
            return brokerPrice;
        }

        public void setBrokerPrice(String brokerPrice) {
            this.brokerPrice = brokerPrice;
        }

        public String getBrokerName() {
            return brokerName;
        }

        public void setBrokerName(String brokerName) {
            this.brokerName = brokerName;
        }

        public String getBrokerTel() {
            return brokerTel;
        }

        public void setBrokerTel(String brokerTel) {
            this.brokerTel = brokerTel;
        }

        public String getChangeAmount() {
            return changeAmount;
        }

        public void setChangeAmount(String changeAmount) {
            this.changeAmount = changeAmount;
        }

        public boolean isCheckTrack() {
            return checkTrack;
        }

        public void setCheckTrack(boolean checkTrack) {
            this.checkTrack = checkTrack;
        }

        public String getConsignorTel() {
            return consignorTel;
        }

        public void setConsignorTel(String consignorTel) {
            this.consignorTel = consignorTel;
        }

        public String getConsignorUid() {
            return consignorUid;
        }

        public void setConsignorUid(String consignorUid) {
            this.consignorUid = consignorUid;
        }

        public String getConsignorUname() {
            return consignorUname;
        }

        public void setConsignorUname(String consignorUname) {
            this.consignorUname = consignorUname;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCreateUid() {
            return createUid;
        }

        public void setCreateUid(String createUid) {
            this.createUid = createUid;
        }

        public boolean isDel() {
            return del;
        }

        public void setDel(boolean del) {
            this.del = del;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverTel() {
            return driverTel;
        }

        public void setDriverTel(String driverTel) {
            this.driverTel = driverTel;
        }

        public String getFinishAmount() {
            return finishAmount;
        }

        public void setFinishAmount(String finishAmount) {
            this.finishAmount = finishAmount;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getGoodsWeight() {
            return goodsWeight;
        }

        public void setGoodsWeight(double goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public String getGoodsWeightUnit() {
            return goodsWeightUnit;
        }

        public void setGoodsWeightUnit(String goodsWeightUnit) {
            this.goodsWeightUnit = goodsWeightUnit;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvoiceAmount() {
            return invoiceAmount;
        }

        public void setInvoiceAmount(String invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public String getInvoiceCid() {
            return invoiceCid;
        }

        public void setInvoiceCid(String invoiceCid) {
            this.invoiceCid = invoiceCid;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(String invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public String getLoadAddr() {
            return loadAddr;
        }

        public void setLoadAddr(String loadAddr) {
            this.loadAddr = loadAddr;
        }

        public String getLoadCity() {
            return loadCity;
        }

        public void setLoadCity(String loadCity) {
            this.loadCity = loadCity;
        }

        public String getLoadContacts() {
            return loadContacts;
        }

        public void setLoadContacts(String loadContacts) {
            this.loadContacts = loadContacts;
        }

        public String getLoadContactsTel() {
            return loadContactsTel;
        }

        public void setLoadContactsTel(String loadContactsTel) {
            this.loadContactsTel = loadContactsTel;
        }

        public String getLoadCounty() {
            return loadCounty;
        }

        public void setLoadCounty(String loadCounty) {
            this.loadCounty = loadCounty;
        }

        public String getLoadDetail() {
            return loadDetail;
        }

        public void setLoadDetail(String loadDetail) {
            this.loadDetail = loadDetail;
        }

        public double getLoadLat() {
            return loadLat;
        }

        public void setLoadLat(double loadLat) {
            this.loadLat = loadLat;
        }

        public double getLoadLon() {
            return loadLon;
        }

        public void setLoadLon(double loadLon) {
            this.loadLon = loadLon;
        }

        public String getLoadProvince() {
            return loadProvince;
        }

        public void setLoadProvince(String loadProvince) {
            this.loadProvince = loadProvince;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getOilcardAmount() {
            return oilcardAmount;
        }

        public void setOilcardAmount(String oilcardAmount) {
            this.oilcardAmount = oilcardAmount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public boolean isPushResult() {
            return pushResult;
        }

        public void setPushResult(boolean pushResult) {
            this.pushResult = pushResult;
        }

        public String getPushStatus() {
            return pushStatus;
        }

        public void setPushStatus(String pushStatus) {
            this.pushStatus = pushStatus;
        }

        public String getSettleObj() {
            return settleObj;
        }

        public void setSettleObj(String settleObj) {
            this.settleObj = settleObj;
        }

        public String getShipperCid() {
            return shipperCid;
        }

        public void setShipperCid(String shipperCid) {
            this.shipperCid = shipperCid;
        }

        public String getShipperCname() {
            return shipperCname;
        }

        public void setShipperCname(String shipperCname) {
            this.shipperCname = shipperCname;
        }

        public String getShipperPrice() {
            return shipperPrice;
        }

        public void setShipperPrice(String shipperPrice) {
            this.shipperPrice = shipperPrice;
        }

        public String getShipperTel() {
            return shipperTel;
        }

        public void setShipperTel(String shipperTel) {
            this.shipperTel = shipperTel;
        }

        public String getSignCapacity() {
            return signCapacity;
        }

        public void setSignCapacity(String signCapacity) {
            this.signCapacity = signCapacity;
        }

        public String getSignPrice() {
            return signPrice;
        }

        public void setSignPrice(String signPrice) {
            this.signPrice = signPrice;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTakeCapacity() {
            return takeCapacity;
        }

        public void setTakeCapacity(String takeCapacity) {
            this.takeCapacity = takeCapacity;
        }

        public String getTakeDoc() {
            return takeDoc;
        }

        public void setTakeDoc(String takeDoc) {
            this.takeDoc = takeDoc;
        }

        public long getTakeTime() {
            return takeTime;
        }

        public void setTakeTime(long takeTime) {
            this.takeTime = takeTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUnloadAddr() {
            return unloadAddr;
        }

        public void setUnloadAddr(String unloadAddr) {
            this.unloadAddr = unloadAddr;
        }

        public double getUnloadCapacity() {
            return unloadCapacity;
        }

        public void setUnloadCapacity(double unloadCapacity) {
            this.unloadCapacity = unloadCapacity;
        }

        public String getUnloadCity() {
            return unloadCity;
        }

        public void setUnloadCity(String unloadCity) {
            this.unloadCity = unloadCity;
        }

        public String getUnloadContacts() {
            return unloadContacts;
        }

        public void setUnloadContacts(String unloadContacts) {
            this.unloadContacts = unloadContacts;
        }

        public String getUnloadContactsTel() {
            return unloadContactsTel;
        }

        public void setUnloadContactsTel(String unloadContactsTel) {
            this.unloadContactsTel = unloadContactsTel;
        }

        public String getUnloadCounty() {
            return unloadCounty;
        }

        public void setUnloadCounty(String unloadCounty) {
            this.unloadCounty = unloadCounty;
        }

        public String getUnloadDetail() {
            return unloadDetail;
        }

        public void setUnloadDetail(String unloadDetail) {
            this.unloadDetail = unloadDetail;
        }

        public String getUnloadDoc() {
            return unloadDoc;
        }

        public void setUnloadDoc(String unloadDoc) {
            this.unloadDoc = unloadDoc;
        }

        public double getUnloadLat() {
            return unloadLat;
        }

        public void setUnloadLat(double unloadLat) {
            this.unloadLat = unloadLat;
        }

        public double getUnloadLon() {
            return unloadLon;
        }

        public void setUnloadLon(double unloadLon) {
            this.unloadLon = unloadLon;
        }

        public String getUnloadProvince() {
            return unloadProvince;
        }

        public void setUnloadProvince(String unloadProvince) {
            this.unloadProvince = unloadProvince;
        }

        public long getUnloadTime() {
            return unloadTime;
        }

        public void setUnloadTime(long unloadTime) {
            this.unloadTime = unloadTime;
        }

        public String getUnusualFlag() {
            return unusualFlag;
        }

        public void setUnusualFlag(String unusualFlag) {
            this.unusualFlag = unusualFlag;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        /**
         * Returns the nested signer itself, so changes through it alter what writeParcelable later
         * emits.
         */
        public OrderDetailAssignBean getSigner() {
            return signer;
        }

        public void setSigner(OrderDetailAssignBean signer) {
            this.signer = signer;
        }

        public int getCheckPay() {
            return checkPay;
        }

        public void setCheckPay(int checkPay) {
            this.checkPay = checkPay;
        }

        public int getSignObj() {
            return signObj;
        }

        public void setSignObj(int signObj) {
            this.signObj = signObj;
        }

        /**
         * Returns the raw parceled int; no mapping to visibility happens in this class.
         */
        public int getSpotCheckStatus() {
            return spotCheckStatus;
        }

        /**
         * Accepts any int; no check limits it to the values noted on the field.
         */
        public void setSpotCheckStatus(int spotCheckStatus) {
            this.spotCheckStatus = spotCheckStatus;
        }

        public int getRouteMode() {
            return routeMode;
        }

        public void setRouteMode(int routeMode) {
            this.routeMode = routeMode;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        /**
         * Writes in the same sequence the Parcel constructor reads. That sequence is the one
         * described on the constructor, not the field declaration order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boolean becomes one byte, 1 for true and 0 for false. The constructor turns any
            // nonzero byte back into true.
            dest.writeByte((byte) (addrHide ? 1 : 0));
            dest.writeByte((byte) (adjust ? 1 : 0));
            dest.writeString(advanceAmount);
            dest.writeString(allowAmount);
            dest.writeString(brokerAmount);
            dest.writeString(driverAmount);
            dest.writeString(brokerPayStatus);
            dest.writeString(brokerPrice);
            dest.writeString(brokerName);
            dest.writeString(brokerTel);
            dest.writeString(changeAmount);
            dest.writeByte((byte) (checkTrack ? 1 : 0));
            dest.writeString(consignorTel);
            dest.writeString(consignorUid);
            dest.writeString(consignorUname);
            // createTime goes out as eight bytes via writeLong, between consignorUname and
            // createUid.
            dest.writeLong(createTime);
            dest.writeString(createUid);
            dest.writeByte((byte) (del ? 1 : 0));
            dest.writeString(driverId);
            dest.writeString(driverName);
            dest.writeString(driverTel);
            dest.writeString(finishAmount);
            dest.writeString(goodsName);
            dest.writeDouble(goodsWeight);
            dest.writeString(goodsWeightUnit);
            // id, billingCid (as a long) and billingCname go out consecutively, matching the three
            // reads that follow id.
            dest.writeString(id);
            dest.writeLong(billingCid);
            dest.writeString(billingCname);
            dest.writeString(invoiceAmount);
            dest.writeString(invoiceCid);
            dest.writeString(invoiceStatus);
            dest.writeString(loadAddr);
            // loadAddrAlias is written right after loadAddr and before loadCity, matching the read
            // side.
            dest.writeString(loadAddrAlias);
            dest.writeString(loadCity);
            dest.writeString(loadContacts);
            dest.writeString(loadContactsTel);
            dest.writeString(loadCounty);
            dest.writeString(loadDetail);
            dest.writeDouble(loadLat);
            dest.writeDouble(loadLon);
            dest.writeString(loadProvince);
            dest.writeString(mileage);
            dest.writeString(oilcardAmount);
            dest.writeString(orderNo);
            dest.writeString(origin);
            dest.writeString(payStatus);
            // checked is written right after pushResult, both as bytes.
            dest.writeByte((byte) (pushResult ? 1 : 0));
            dest.writeByte((byte) (checked ? 1 : 0));
            dest.writeString(pushStatus);
            dest.writeString(settleObj);
            dest.writeString(shipperCid);
            dest.writeString(shipperCname);
            dest.writeString(shipperPrice);
            dest.writeString(shipperTel);
            dest.writeString(signCapacity);
            dest.writeString(signPrice);
            dest.writeString(status);
            dest.writeString(takeCapacity);
            dest.writeString(takeDoc);
            dest.writeLong(takeTime);
            dest.writeString(totalAmount);
            // type goes out as an int. Changing it to another width requires the matching change
            // on the read side.
            dest.writeInt(type);
            dest.writeString(unloadAddr);
            dest.writeString(unloadAddrAlias);
            dest.writeDouble(unloadCapacity);
            dest.writeString(unloadCity);
            dest.writeString(unloadContacts);
            dest.writeString(unloadContactsTel);
            dest.writeString(unloadCounty);
            dest.writeString(unloadDetail);
            dest.writeString(unloadDoc);
            dest.writeDouble(unloadLat);
            dest.writeDouble(unloadLon);
            dest.writeString(unloadProvince);
            dest.writeLong(unloadTime);
            dest.writeString(unusualFlag);
            dest.writeLong(updateTime);
            dest.writeString(vehicleId);
            dest.writeString(vehicleNo);
            // writeParcelable stores the signer's class name, then its fields, and passes flags
            // through. A null signer is written as a marker that reads back as null.
            dest.writeParcelable(signer, flags);
            dest.writeInt(checkPay);
            dest.writeInt(riskControlStatus);
            dest.writeInt(poundDocCheckStatus);
            // extend is written the same way as signer, after the three status ints.
            dest.writeParcelable(extend, flags);
            dest.writeInt(signObj);
            dest.writeInt(spotCheckStatus);
            dest.writeInt(routeMode);
            dest.writeInt(priceType);
            // The three boolean flags go out as single bytes, then the aqRiskTip string.
            dest.writeByte((byte) (hasManualCompletionApproval ? 1 : 0));
            dest.writeByte((byte) (aqRiskStatus ? 1 : 0));
            dest.writeByte((byte) (payDriverFirst ? 1 : 0));
            dest.writeString(aqRiskTip);
            // Written as a four-byte int between the aqRiskTip string and the serialized DTOs.
            dest.writeInt(moneyPayNode);
            // writeSerializable uses Java serialization for each DTO, unlike the nested
            // Parcelables above. These are the last two values, so nothing follows them.
            dest.writeSerializable(changePoundOrderDTO);
            dest.writeSerializable(orderAbnormalInfoDTO);

        }

        /**
         * Returns 0, reporting no file descriptors or other special objects in the row's flattened
         * contents.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
