/*
 * TrackBean holds the two actual coordinates and LogsBean holds the per-operation entries. Both
 * coordinate subclasses extend LogsBean.CoordinateBean, so a track point and a log coordinate
 * expose the same getLat/getLon pair.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.List;

/**
 * Real-time track of a waybill: the actual load/unload coordinates and the driver's operation logs.
 */
public class RealTimeBean {

    private TrackBean track;
    private List<LogsBean> logs;

    public TrackBean getTrack() {
        return track;
    }

    public List<LogsBean> getLogs() {
        return logs;
    }

    /**
     * Groups the actual load and unload points; either one is null when absent, so check it before
     * reading lat or lon.
     */
    public static class TrackBean {
        private RealLoadCoordinateBean realLoadCoordinate;
        private RealUnloadCoordinateBean realUnloadCoordinate;

        public RealLoadCoordinateBean getRealLoadCoordinate() {
            return realLoadCoordinate;
        }

        public RealUnloadCoordinateBean getRealUnloadCoordinate() {
            return realUnloadCoordinate;
        }

        /**
         * Adds nothing to CoordinateBean; the subclass only gives the load point its own type, and
         * the unload class below does the same.
         */
        public static class RealLoadCoordinateBean extends LogsBean.CoordinateBean {
        }

        public static class RealUnloadCoordinateBean extends LogsBean.CoordinateBean {
        }
    }

    public static class LogsBean {
        private int operateType;
        /**
         * Primitive long, so an entry without a time reads as 0; this class does not fix the unit.
         */
        private long operateTime;
        private String imgUrl;
        private String addr;
        private String shipLocation;
        /**
         * Primitive boolean defaulting to false, so an entry whose valid flag was never set counts
         * as not valid.
         */
        private boolean valid;
        private CoordinateBean coordinate;

        public int getOperateType() {
            return operateType;
        }

        public long getOperateTime() {
            return operateTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getAddr() {
            return addr;
        }

        public String getShipLocation() {
            return shipLocation;
        }

        public boolean isValid() {
            return valid;
        }

        public CoordinateBean getCoordinate() {
            return coordinate;
        }

        /**
         * Latitude/longitude pair of doubles; unset values read as 0.0, which cannot be told apart
         * from a real zero coordinate.
         */
        public static class CoordinateBean {
            private double lat;
            private double lon;

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }
        }
    }
}
