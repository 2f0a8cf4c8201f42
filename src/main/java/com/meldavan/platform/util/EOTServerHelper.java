/*
 * Keeps a client-side estimate of the server clock. getServerSysDate asks the server for its time
 * through sendSystemRequest, corrects the answer by half the round trip and stores it in the
 * shared EOTCacheOnClient fields. After that, a one-second Swing timer keeps advancing the cached
 * value. isClockDrifted decides when a fresh request is needed. The remaining methods add years,
 * months or days to the current date.
 */
package com.meldavan.platform.util;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.cache.EOTCacheOnClient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.Timer;

/**
 *
 * <p>Title:EOT-ERP</p>
 *
 * <p>Description: 与EOTServer服务端通信的业务层</p>
 *
 */
public class EOTServerHelper {
    /**
     * Created on the first sync and never replaced; later syncs only overwrite the date this timer
     * advances.
     */
    private static Timer serverClockTimer=null;
    public EOTServerHelper() {
    }

    /**
       * 发送系统数据请求
       * @param cmd String
       * @param paramMap Map
       * @return Courier
       */
      private static Courier sendSystemRequest(String cmd,Map paramMap)
      {
          Courier courier = new Courier();
          if(paramMap!=null){
              Set keySet = paramMap.keySet();
              Iterator iterator=keySet.iterator();
              while(iterator.hasNext()){
                  // Keys are cast to String, so a map with other key types fails here with
                  // ClassCastException.
                  String id= (String) iterator.next();
                  courier.addObject(id,paramMap.get(id));
              }
          }

          EOTReqHelper eotReqHelper = new EOTReqHelper();
          // The command name is prefixed, e.g. getServerDate is sent as system_getServerDate.
          Courier rCour = eotReqHelper.sendRequest(courier,"eotserver","system_"+cmd);
          return rCour;
      }

      /**
       * 尚未校准或距上次校准已超过10分钟时，需要重新校准系统时间
       * @return
       */
     private static boolean  isClockDrifted(){
         if(EOTCacheOnClient.serverDate !=null && EOTCacheOnClient.hisSyscServerDate!=null){
             // serverDate is advanced by the timer while hisSyscServerDate stays at the last sync,
             // so this turns true after about 600 one-second ticks (600000 ms).
             return EOTCacheOnClient.serverDate.getTime()-EOTCacheOnClient.hisSyscServerDate.getTime()>600000;
         }else{
             return true;
         }
     }

      /**
       * 获取服务器系统时间
       * @return Date
       */
      public static Date getServerSysDate(){
          Date serverDate=null;
          boolean isNeedSysc=isClockDrifted();
          if(EOTCacheOnClient.serverDate==null || isNeedSysc){
              Date requestSentDate=new Date();
              Courier rCourier=sendSystemRequest("getServerDate",null);
              serverDate=(Date) rCourier.getParamMap().get("serverDate");//系统服务器时间

              Date replyReceivedDate=new Date();
              Calendar replyCal=Calendar.getInstance();
              replyCal.setTime(replyReceivedDate);
              Long roundTripMillis=replyReceivedDate.getTime()-requestSentDate.getTime();//请求往返耗时

              Calendar serverCal=Calendar.getInstance();
              serverCal.setTime(serverDate);
              // Assumes the server stamped its time halfway through the round trip: with 301 ms
              // elapsed, integer division adds 150 ms.
              serverCal.add(Calendar.MILLISECOND,roundTripMillis.intValue()/2);
              EOTCacheOnClient.serverDate=serverCal.getTime();
              // Both fields get the same instant, so the drift check restarts from zero.
              EOTCacheOnClient.hisSyscServerDate=serverCal.getTime();
              if(serverClockTimer==null){
                  serverClockTimer= new Timer(1000, new ActionListener() {
                      @Override
                      public void actionPerformed(ActionEvent e) {
                          // Runs on the Swing event thread each second and replaces the shared
                          // cached date with one a second later.
                          Calendar serverCal = Calendar.getInstance();
                          serverCal.setTime(EOTCacheOnClient.serverDate);
                          serverCal.add(Calendar.MILLISECOND,1000);//服务器时间按1秒递增
                          EOTCacheOnClient.serverDate=serverCal.getTime();
                      }
                  });
                  serverClockTimer.start();
              }
          }
          return EOTCacheOnClient.serverDate;
      }
      /**
       * 获取服务器时间后y年
       * @param y
       * @return Date
       */
      public static Date getServerAddYearSysDate(int y){
         Date date = getServerSysDate();
         Calendar cal = Calendar.getInstance();
         cal.setTime(date);
         // Calendar.add clamps the day, so adding 1 year to Feb 29 gives Feb 28.
         cal.add(Calendar.YEAR,y);
         return cal.getTime();
      }

      /**
        * 获取服务器时间后m月
        * @param m int
        * @return Date
        */
       public static Date getServerAddMonthSysDate(int m){
          Date date = getServerSysDate();
          Calendar cal = Calendar.getInstance();
          cal.setTime(date);
          // Month overflow also clamps, e.g. Jan 31 plus 1 month gives Feb 28 in a non-leap year.
          cal.add(Calendar.MONTH,m);
          return cal.getTime();
       }
       /**
         * 获取服务器时间后d天
         * @param d int
         * @return Date
         */
        public static Date getServerAddDaySysDate(int d){
           Date date = getServerSysDate();
           Calendar cal = Calendar.getInstance();
           cal.setTime(date);
           // A negative d moves back, and day overflow rolls into the next month.
           cal.add(Calendar.DATE ,d);
           return cal.getTime();
        }


}
