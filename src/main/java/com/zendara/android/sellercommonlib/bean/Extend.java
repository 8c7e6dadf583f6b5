/*
 * Groups three int settings, eraseRule, eraseObj and lineType, and a hasPound flag behind getters
 * and setters with no logic of their own; the ints stay 0 and the flag false until they are set.
 */
package com.zendara.android.sellercommonlib.bean;

public class Extend {
   private int eraseRule;
   private int eraseObj;
   private int lineType;
   private boolean hasPound;

   /**
    * The boolean getter adds the "is" prefix to the field name hasPound, giving isHasPound.
    */
   public boolean isHasPound() {
      return hasPound;
   }

   public void setHasPound(boolean hasPound) {
      this.hasPound = hasPound;
   }

   public int getEraseRule() {
      return eraseRule;
   }

   public void setEraseRule(int eraseRule) {
      this.eraseRule = eraseRule;
   }

   public int getEraseObj() {
      return eraseObj;
   }

   public void setEraseObj(int eraseObj) {
      this.eraseObj = eraseObj;
   }

   public int getLineType() {
      return lineType;
   }

   public void setLineType(int lineType) {
      this.lineType = lineType;
   }
}
