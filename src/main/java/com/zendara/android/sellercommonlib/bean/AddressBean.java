/*
 * Address with region fields, several free-text address parts, contact details, coordinates and
 * three int codes, made Parcelable so it can be flattened into an Android Parcel and rebuilt.
 * writeToParcel writes every field in one fixed sequence, and the protected Parcel constructor
 * reads them back in that same sequence. CREATOR is the hook Android uses to reach that
 * constructor when unparcelling. Every field except cityName has a setter; within this class
 * cityName is written only when reading from a parcel.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressBean implements Parcelable {

    private int id;
    private String province;
    private String city;
    private String cityName;
    private String county;
    private String addr;
    private String addrAlias;
    private String addrDetail;
    private String detail;
    private String contacts;
    private String contactsTel;
    private double lat;
    private double lon;
    private int type;
    private int from;
    private int routeMode;

    /**
     * Leaves strings null, ints 0 and both coordinates 0.0 until setters fill them.
     */
    public AddressBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so adding or moving one read without the matching write shifts every later value,
     * e.g. swapping the lat and lon reads would silently exchange the two coordinates.
     */
    protected AddressBean(Parcel in) {
        id = in.readInt();
        province = in.readString();
        city = in.readString();
        cityName = in.readString();
        county = in.readString();
        addr = in.readString();
        addrAlias = in.readString();
        addrDetail = in.readString();
        detail = in.readString();
        contacts = in.readString();
        contactsTel = in.readString();
        // Coordinates travel as raw doubles, so the values read here are exactly those written.
        lat = in.readDouble();
        lon = in.readDouble();
        type = in.readInt();
        from = in.readInt();
        routeMode = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAddrAlias() {
        return addrAlias;
    }

    public void setAddrAlias(String addrAlias) {
        this.addrAlias = addrAlias;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsTel() {
        return contactsTel;
    }

    public void setContactsTel(String contactsTel) {
        this.contactsTel = contactsTel;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getRouteMode() {
        return routeMode;
    }

    public void setRouteMode(int routeMode) {
        this.routeMode = routeMode;
    }

    /**
     * A field added to the class must be written here and read in the Parcel constructor at the
     * same position in the sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(cityName);
        dest.writeString(county);
        dest.writeString(addr);
        dest.writeString(addrAlias);
        dest.writeString(addrDetail);
        dest.writeString(detail);
        dest.writeString(contacts);
        dest.writeString(contactsTel);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeInt(type);
        dest.writeInt(from);
        dest.writeInt(routeMode);
    }

    /**
     * Returning 0 declares that the parcelled contents include no file descriptors or other
     * special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild an AddressBean;
     * createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
