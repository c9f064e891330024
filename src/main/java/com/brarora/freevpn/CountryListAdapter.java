/*
 * Shows ServerInfo entries in a RecyclerView, one inflated layout_country_list row each, loading a
 * row image with Glide from the value of getIpAddress and showing the country name. A tap on a row
 * hands that entry's Country from getVpnServer to the listener set through
 * setOnCountryClickListener. The viewType given to the constructor applies to every row: 2 hides
 * the VIP highlight, and any other value leaves it as inflated.
 */
package com.brarora.freevpn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.partner.api.e.Country;
import com.bumptech.glide.Glide;
import com.brarora.freevpn.server.ServerInfo;

import java.util.ArrayList;

public class CountryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    OnCountryClickListener listener;
    LayoutInflater inflater;
    ArrayList<ServerInfo> countries;
    /**
     * Adapter-wide mode from the constructor, not the per-row view type RecyclerView passes
     * around.
     */
    int viewType;

    public CountryListAdapter(Context context, ArrayList<ServerInfo> values, int viewType) {
        this.context = context;
        countries = values;
        this.viewType = viewType;
        inflater = LayoutInflater.from(context);
    }


    public void setOnCountryClickListener(OnCountryClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // countries is the caller's list itself, so changes to it take effect only after a notify
        // call on this adapter.
        return countries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates CountryViewHolder.
        CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
        if (viewType == 2) {
            countryViewHolder.vipHighlight.setVisibility(View.GONE);
            Glide.with(context).load(countries.get(position).getIpAddress()).into(countryViewHolder.flagView);
            countryViewHolder.nameView.setText(countries.get(position).getCountry());
            // A tap before setOnCountryClickListener has been called throws NullPointerException;
            // position is the one captured at bind time.
            countryViewHolder.container.setOnClickListener(view -> listener.onCountryClick(countries.get(position).getVpnServer()));
        } else {
            Glide.with(context).load(countries.get(position).getIpAddress()).into(countryViewHolder.flagView);
            countryViewHolder.nameView.setText(countries.get(position).getCountry());
            countryViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCountryClick(countries.get(position).getVpnServer());
                }
            });
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored; every row uses the same layout.
        View view = inflater.inflate(R.layout.layout_country_list, parent, false);

        return new CountryViewHolder(view);
    }


    public interface OnCountryClickListener {
        /**
         * Receives the Country of the tapped row.
         */
        void onCountryClick(Country server);
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView flagView;
        ConstraintLayout container;
        LinearLayout vipHighlight;

        public CountryViewHolder(View view) {
            super(view);
            flagView = view.findViewById(R.id.rv_server_flag);
            nameView = view.findViewById(R.id.rv_server_name);
            container = view.findViewById(R.id.container);
            vipHighlight = view.findViewById(R.id.am_ll_highligh_vip);
        }
    }



}
