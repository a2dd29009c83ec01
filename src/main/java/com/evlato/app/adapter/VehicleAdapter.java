/*
 * Binds each vehicle asset to a row showing address, speed, distance, status icons and an optional
 * payment reminder. On every bind the asset's coordinates are reverse-geocoded, and the first
 * address line is cached in the asset's langEngAddress if that was empty. A translation stored in
 * langChange is shown in place of that address. Row taps open VehicleDetailActivity at the asset's
 * index in Constants._assets, the map icons go to the MapItemClicklistener, and the pay and mic
 * buttons go to the Pay callback, which setPay must supply first. The translate button switches
 * the address between the English text and a TranslateAPI translation into the language stored
 * under "APP_LANG_ADDR", saving the result on the asset.
 */
package com.evlato.app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.evlato.app.fragment.VehicleListFragment;
import com.evlato.app.main.VehicleDetailActivity;
import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.LogTag;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.TranslateAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.ItemsViewHolder> {

    /**
     * Shared by all rows: it holds whichever address line was geocoded last and changes only when
     * a new line is found.
     */
    String finaladd = "";
    VehicleListFragment.MapItemClicklistener mapItemClicklistener;
    private List<Assets.AssetPOJO> list = new ArrayList<>();
    private Activity activity;
/**
 * Target language for address translation, read once in the constructor; when it is empty the
 * translate button is hidden on every row.
 */
private String addressLang;
    public VehicleAdapter(Activity activity, List<Assets.AssetPOJO> list, VehicleListFragment.MapItemClicklistener mapItemClicklistener) {
        this.list = list;

        this.activity = activity;
        this.mapItemClicklistener = mapItemClicklistener;

        StoreUserData storeUserData = new StoreUserData(activity);
        addressLang = storeUserData.getString("APP_LANG_ADDR");

    }
    /**
     * Both the pay and mic handlers call this without a null check, so setPay must be called
     * before either button can be tapped.
     */
    private Pay pay;

    public void setPay(Pay pay) {
        this.pay = pay;
    }

    /**
     * payable receives the bind-time position and the asset; textToSpeech receives the address
     * view, whose tag is set to the asset just before the call.
     */
    public interface Pay{
        void payable(int position,Assets.AssetPOJO assetPOJO);
        void textToSpeech(int position, View tvAddress);
    }
    @Override
    public void onBindViewHolder(final ItemsViewHolder itemsViewHolder, final int position) {
        Log.i("TAG", "onBindViewHolder: " + position);

        // The asset object is changed in place below (cached address, translation), so those
        // values persist across later binds of the same asset.
        final Assets.AssetPOJO object = list.get(position);
        Log.d("ContentValues", "onBindViewHolder: " +object);


        // Geocoding runs on each bind whenever both coordinates are present, but its result is
        // used only while the asset has no cached address yet.
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());

        List<Address> addresses = null;

        try {
            // Asks for at most one result; non-numeric coordinates throw NumberFormatException,
            // which is caught, and addresses then stays null.
            if (object.lati != null && object.longi != null)
                addresses = geocoder.getFromLocation(Double.parseDouble(object.lati), Double.parseDouble(object.longi), 1);

        } catch (NumberFormatException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        }  catch (Exception e) {
            e.printStackTrace();

        }

        // langEngAddress must not be null here; once filled it acts as a cache, so later binds
        // skip this lookup.
        if (object.langEngAddress.length() == 0) {
            try {
                // getMaxAddressLineIndex returns -1 when the result has no address lines, which
                // would make getAddressLine(0) unusable.
                if (addresses!=null && addresses.size() > 0 && addresses.get(0).getMaxAddressLineIndex() != -1) {
                    finaladd = addresses.get(0).getAddressLine(0);
                    object.langEngAddress =finaladd;

                }
            }catch (NullPointerException en){

            }
        }
        // A stored translation wins over the English address, so a translated row stays translated
        // after it is recycled and rebound.
        if (object.langChange.length() > 0)
        itemsViewHolder.tvAddress.setText(object.langChange);
        else
            itemsViewHolder.tvAddress.setText(object.langEngAddress);

        itemsViewHolder.tvIdleTime.setText(object.idle_time);
        // With today_km "12" this renders the today_s_kms string, a space, then "12".
        itemsViewHolder.tvTodayKms.setText(String.format("%s%s", activity.getString(R.string.today_s_kms) + " ", object.today_km));
        // With speed "40" this renders "40" followed by a space and the km_per_h string.
        itemsViewHolder.tvSpeed.setText(String.format("%s %s", object.speed, activity.getString(R.string.km_per_h)));
        itemsViewHolder.tvVehicleName.setText(object.assets_name);
        itemsViewHolder.tvAddDate.setText(object.last_date);
        itemsViewHolder.tvArea .setText(object.Area);



        /*Handle Payment Reminder Data*/
        if (object.expiryDate!=null && object.expiryDate.length()>0) {
            // The reminder appears only when expiryDate is non-empty; the button and its parent
            // are shown here and may be hidden again just below.
            itemsViewHolder.tvExpiryDate.setText(object.expiryDate);
            itemsViewHolder.tvExpiryDate.setVisibility(View.VISIBLE);
            itemsViewHolder.btnPay.setVisibility(View.VISIBLE);
            ((View)itemsViewHolder.btnPay.getParent()).setVisibility(View.VISIBLE);
            // For yearly_amount "1200" the label reads "Pay Now ₹1200"; yearly_amount must be
            // non-null whenever expiryDate is set.
            itemsViewHolder.btnPay.setText("Pay Now ₹" + object.yearly_amount);
            if(object.yearly_amount.length()==0){
                itemsViewHolder.btnPay.setVisibility(View.GONE);
                ((View)itemsViewHolder.btnPay.getParent()).setVisibility(View.GONE);
            }
        }else {
            // INVISIBLE keeps the date's space in the row, while the button and its parent are
            // GONE and take no space.
            itemsViewHolder.tvExpiryDate.setVisibility(View.INVISIBLE);
            itemsViewHolder.btnPay.setVisibility(View.GONE);
            ((View)itemsViewHolder.btnPay.getParent()).setVisibility(View.GONE);
        }

        // The click handler reads the asset back from the view's tag, so it gets the asset bound
        // to this row at tap time.
        itemsViewHolder.btnPay.setTag(object);
        itemsViewHolder.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Assets.AssetPOJO tag = (Assets.AssetPOJO) v.getTag();
                // The position passed is the one captured at bind time.
                pay.payable(position,tag);
            }
        });

        itemsViewHolder.img_mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tagging the address view just before the callback lets the receiver get the
                // asset from the view it is handed.
                itemsViewHolder.tvAddress.setTag(object);
                pay.textToSpeech(position,itemsViewHolder.tvAddress);
            }
        });

        // Hides the area line when Area is null or empty.
        if (object.Area != null && object.Area.length()>0) {
            itemsViewHolder.tvArea.setVisibility(View.VISIBLE);
        }else {
            itemsViewHolder.tvArea.setVisibility(View.GONE);
        }

        // object.color must be a colour string that Color.parseColor accepts, otherwise it throws
        // IllegalArgumentException.
        itemsViewHolder.ivStatus.setColorFilter(Color.parseColor(object.color));

        itemsViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This local position hides the bind position: it is the asset's index in
                // Constants._assets found by assets_id, or -1 when no match exists, and it goes
                // into the "position" extra.
                int position = -1;
                for (int i = 0; i < Constants._assets.size(); i++) {
                    if (object.assets_id == Constants._assets.get(i).assets_id) {
                        position = i;
                        break;
                    }
                }
                activity.startActivity(new Intent(activity, VehicleDetailActivity.class).putExtra("position", position));
            }
        });
        // Each indicator is set to VISIBLE or GONE on every bind, so recycled rows never keep a
        // stale state.
        if (object.parking_lat) {
            itemsViewHolder.ivParking.setVisibility(View.VISIBLE);
        } else {
            itemsViewHolder.ivParking.setVisibility(View.GONE);
        }
        if (object.lock_lat) {
            itemsViewHolder.ivLock.setVisibility(View.VISIBLE);
        } else {
            itemsViewHolder.ivLock.setVisibility(View.GONE);
        }

        itemsViewHolder.ivMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapItemClicklistener.onClick(object);
            }
        });

        itemsViewHolder.ivLiveMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapItemClicklistener.onLiveMapClick(object, position);
            }
        });


        // Only ever hides the button; it is never made visible here, which holds because
        // addressLang is fixed for the adapter's lifetime.
        if (addressLang.length()==0){
            itemsViewHolder.img_translate.setVisibility(View.GONE);
        }

        String received_time = object.received_time;
        // A non-empty received_time picks the first tint for the GPS icon; null or empty picks the
        // other.
        if (received_time != null && received_time.length() > 0) {
            itemsViewHolder.imgGPS.setColorFilter(Color.parseColor("#20A54A"));
        } else {
            itemsViewHolder.imgGPS.setColorFilter(Color.parseColor("#ff0000"));
        }

        // Only sensor1 equal to "1" (any case) picks the first tint; sensor1 must be non-null.
        if (object.sensor1.equalsIgnoreCase("1")) {
            itemsViewHolder.ivIgnition.setColorFilter(Color.parseColor("#20A54A"));
        } else {
            itemsViewHolder.ivIgnition.setColorFilter(activity.getResources().getColor(R.color.red));
        }

        if (object.is_battery_connected) {
            itemsViewHolder.ivPower.setColorFilter(Color.parseColor("#20A54A"));
        } else {
            itemsViewHolder.ivPower.setColorFilter(Color.parseColor("#ff0000"));
        }



        /*Handle language change button event*/
        itemsViewHolder.img_translate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing can be translated until an English address has been cached for this
                // asset.
                if (object.langEngAddress.length() == 0)
                    return;

                // Acts as a toggle: if a translation is showing it is cleared and the English
                // address is restored.
                if (object.langChange.length() > 0) {
                    object.langChange = "";
                    object.localLanguage="";
                    itemsViewHolder.tvAddress.setText(object.langEngAddress);
                    // The payload is ignored by the two-argument onBindViewHolder, so this
                    // triggers a full rebind that redraws from langChange and langEngAddress.
                    notifyItemChanged(position,object);
                } else {
                    // Translates from English into addressLang; the text sent is what the row
                    // shows now, which is the English address because langChange is empty here.
                    TranslateAPI api = new TranslateAPI("en",
                            addressLang,
                            itemsViewHolder.tvAddress.getText().toString());
                    api.setTranslateListener(new TranslateAPI.TranslateListener() {
                        @Override
                        public void onSuccess(String translatedText) {
                            // Saving the translation and its language on the asset keeps it shown
                            // on later binds.
                            LogTag.e("onSuccess : " + translatedText);
                            object.langChange = translatedText;
                            object.localLanguage=addressLang;
                            itemsViewHolder.tvAddress.setText(translatedText);
                            notifyItemChanged(position,object);
                        }

                        @Override
                        public void onFailure(String ErrorText) {
                            LogTag.e("onFailure : " + ErrorText);
                            // On failure the asset is left unchanged, so the row keeps the English
                            // address.
                            Toast.makeText(activity, "Can't translate", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_vehicle_list, viewGroup, false);
        return new ItemsViewHolder(v);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // Unlike the report adapters, a null list is not handled here.
        return list.size();
    }

    class AddressDialog extends Dialog {
        TextView addr;

        public AddressDialog(View.OnClickListener l) {
            super(activity);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.address);
            addr = (CTextView) findViewById(R.id.addr);
        }
    }

    public static class ItemsViewHolder extends RecyclerView.ViewHolder {
        /**
         * These three initializers run after super(itemView) has returned, so itemView is already
         * set when they look up their views.
         */
        ImageView ivStatus, ivMap, ivLiveMap, ivLock,
                ivPower=(ImageView) itemView.findViewById(R.id.imgPower), ivIgnition=(ImageView) itemView.findViewById(R.id.imgIgnition), imgGPS=(ImageView) itemView.findViewById(R.id.imgGPS),img_mic,img_translate;
        Button ivParking;
        TextView tvVehicleName, tvAddress, tvIdleTime, tvTodayKms, tvSpeed, tvAddDate,tvArea,tvExpiryDate;
        Button btnPay;
        TextView tvIgnition;
        View mainLayout;

        ItemsViewHolder(View itemView) {
            super(itemView);
            ivStatus = (ImageView) itemView.findViewById(R.id.iv_status);
            ivMap = (ImageView) itemView.findViewById(R.id.iv_marker);
            ivLiveMap = (ImageView) itemView.findViewById(R.id.iv_map);
            // The parking indicator is a Button, not an ImageView; it is only shown or hidden in
            // onBindViewHolder.
            ivParking = itemView.findViewById(R.id.iv_parking);
            ivLock = itemView.findViewById(R.id.iv_lock);
            tvVehicleName = itemView.findViewById(R.id.tv_vehicle_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvIdleTime = itemView.findViewById(R.id.tv_idle_time);
            tvTodayKms = itemView.findViewById(R.id.tv_todayKM);
            tvSpeed = itemView.findViewById(R.id.tv_speed);
            tvAddDate = itemView.findViewById(R.id.tv_last_add);
            tvArea = itemView.findViewById(R.id.tv_area);
            mainLayout = itemView.findViewById(R.id.mainLayout);
            tvExpiryDate = itemView.findViewById(R.id.tvExpiryDate);
            btnPay = itemView.findViewById(R.id.btnPay);
            img_mic = itemView.findViewById(R.id.img_mic);
            img_translate = itemView.findViewById(R.id.img_translate);

        }
    }

}
