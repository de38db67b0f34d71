/*
 * Collects optional event fields through chained setters and turns them into the JSONObject that
 * AnalyticsManager sends. Each setter only stores its value. toJson writes every non-null string
 * under its key and adds EventPagePercent only for a non-negative percent. Every toJson call
 * returns the same JSONObject, so later setter calls followed by toJson change an object already
 * handed out, and a field set back to null keeps its earlier key.
 */
package app.analytics;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBuilder {
   private String channelClassId;
   private String channelClassName;
   private String eventAction;
   private String eventName;
   private String eventObjectId;
   private String linkUrl;
   /**
    * Created once per builder and reused by toJson; callers such as attachAccountId add keys to it
    * after it is returned.
    */
   private JSONObject json;
   private String objectClassId;
   private String objectClassName;
   private String objectName;
   private String objectType;
   private String pageType;
   private String searchWord;
   private String selfObjectId;
   private String serviceId;
   private String serviceName;
   /**
    * The negative default means no EventPagePercent unless setPagePercent supplies zero or more.
    */
   private double pagePercent = -1.0D;

   public EventBuilder() {
      this.json = new JSONObject();
   }

   public JSONObject toJson() {
      try {
         // Keys are skipped only for null, so an empty string is still written.
         if (this.eventName != null) {
            this.json.put("EventName", this.eventName);
         }

         if (this.eventAction != null) {
            this.json.put("EventAction", this.eventAction);
         }

         if (this.pageType != null) {
            this.json.put("PageType", this.pageType);
         }

         if (this.eventObjectId != null) {
            this.json.put("EventObjectId", this.eventObjectId);
         }

         if (this.selfObjectId != null) {
            this.json.put("SelfObjectId", this.selfObjectId);
         }

         if (this.channelClassId != null) {
            this.json.put("EventChannelClassId", this.channelClassId);
         }

         if (this.channelClassName != null) {
            this.json.put("EventChannelClassName", this.channelClassName);
         }

         if (this.linkUrl != null) {
            this.json.put("EventLinkUrl", this.linkUrl);
         }

         if (this.objectType != null) {
            this.json.put("EventObjectType", this.objectType);
         }

         if (this.objectClassId != null) {
            this.json.put("EventObjectClassId", this.objectClassId);
         }

         if (this.objectClassName != null) {
            this.json.put("EventObjectClassName", this.objectClassName);
         }

         if (this.objectName != null) {
            this.json.put("EventObjectName", this.objectName);
         }

         if (this.serviceId != null) {
            this.json.put("ServiceId", this.serviceId);
         }

         if (this.serviceName != null) {
            this.json.put("ServiceName", this.serviceName);
         }

         if (this.searchWord != null) {
            this.json.put("EventSearchWord", this.searchWord);
         }

         // NaN also fails this check and is omitted.
         if (this.pagePercent >= 0.0D) {
            // Rounds to four decimals with rounding mode 4, which is BigDecimal.ROUND_HALF_UP:
            // 0.123456 becomes 0.1235.
            float percent = new BigDecimal(this.pagePercent).setScale(4, 4).floatValue();
            // The comparison happens after narrowing to float, so anything above 0.99 after
            // rounding becomes 1.0 (0.9932 becomes 1.0). 0.99 itself also becomes 1.0, because
            // 0.99f is slightly larger than the double 0.99.
            if (percent > 0.99D) {
               percent = 1.0F;
            }

            this.json.put("EventPagePercent", percent);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return this.json;
   }

   public EventBuilder setChannelClassId(String channelClassId) {
      this.channelClassId = channelClassId;
      return this;
   }

   public EventBuilder setChannelClassName(String channelClassName) {
      this.channelClassName = channelClassName;
      return this;
   }

   public EventBuilder setEventAction(String eventAction) {
      this.eventAction = eventAction;
      return this;
   }

   public EventBuilder setEventName(String eventName) {
      this.eventName = eventName;
      return this;
   }

   public EventBuilder setEventObjectId(String eventObjectId) {
      this.eventObjectId = eventObjectId;
      return this;
   }

   public EventBuilder setLinkUrl(String linkUrl) {
      this.linkUrl = linkUrl;
      return this;
   }

   public EventBuilder setObjectClassId(String objectClassId) {
      this.objectClassId = objectClassId;
      return this;
   }

   public EventBuilder setObjectClassName(String objectClassName) {
      this.objectClassName = objectClassName;
      return this;
   }

   public EventBuilder setObjectName(String objectName) {
      this.objectName = objectName;
      return this;
   }

   public EventBuilder setObjectType(String objectType) {
      this.objectType = objectType;
      return this;
   }

   public EventBuilder setPageType(String pageType) {
      this.pageType = pageType;
      return this;
   }

   public EventBuilder setSearchWord(String searchWord) {
      this.searchWord = searchWord;
      return this;
   }

   /**
    * Values below zero suppress the percent key; toJson reports values above 0.99 as 1.0.
    */
   public EventBuilder setPagePercent(double pagePercent) {
      this.pagePercent = pagePercent;
      return this;
   }

   public EventBuilder setSelfObjectId(String selfObjectId) {
      this.selfObjectId = selfObjectId;
      return this;
   }

   public EventBuilder setServiceId(String serviceId) {
      this.serviceId = serviceId;
      return this;
   }

   public EventBuilder setServiceName(String serviceName) {
      this.serviceName = serviceName;
      return this;
   }
}
