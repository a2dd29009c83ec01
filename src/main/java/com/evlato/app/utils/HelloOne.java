package com.evlato.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HelloOne {

    public static void main(String[] args) {

        // date format
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MM yyyy");
        try {
            //parse first date and another date
            Date date1 = simpleDateFormat.parse("31 01 2014");
            Date date2 = simpleDateFormat.parse("16 02 2014");
            //calculate the difference in millisecond
            long difference = date2.getTime()- date1.getTime();
            //calculate the difference in days
            int days=(int) (difference / (1000*60*60*24));
            if(15 >= days){
                System.out.println("Number of Days between dates less: "+days);
            }else{
                System.out.println("Number of Days between dates: "+days);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
