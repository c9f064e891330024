/*
 * Shows the shared server list in a fragment dialog and reports a tap back to the activity that
 * opened it. newInstance keeps the cast activity in a field. onCreateView then builds a vertical
 * RecyclerView whose adapter calls that listener and dismisses. The rows come from VpnData.servers
 * when the view is created, so that list must be filled before the dialog is shown.
 */
package com.brarora.freevpn.exit;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.partner.api.e.Country;
import com.brarora.freevpn.CountryListAdapter;
import com.brarora.freevpn.R;
import com.brarora.freevpn.server.VpnData;

/**
 * Lists VpnData.servers. A tap hands that country to the activity that opened the dialog, which
 * must be a CountrySelectionListener, and closes the dialog.
 */
public class ServerChooserDialog extends DialogFragment {

    /**
     * Tag the dialog is shown under; MainScreenTest finds the fragment by it.
     */
    public static final String TAG = "ServerChooserDialog";
    private CountrySelectionListener listener;

    public interface CountrySelectionListener {
        void onCountrySelected(Country country);
    }

    public static ServerChooserDialog newInstance(Activity activity) {
        ServerChooserDialog dialog = new ServerChooserDialog();
        // The cast fails here, with a ClassCastException, if the activity does not implement the
        // listener, not at the first tap.
        dialog.listener = (CountrySelectionListener) activity;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_server_chooser, container, false);
        RecyclerView list = view.findViewById(R.id.rv_servers);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // View type 2 hides the VIP highlight: every server here is free.
        CountryListAdapter adapter = new CountryListAdapter(getContext(), VpnData.servers, 2);
        // The listener runs before dismiss, so the activity handles the pick while the dialog is
        // still attached.
        adapter.setOnCountryClickListener(country -> {
            listener.onCountrySelected(country);
            dismiss();
        });
        list.setAdapter(adapter);
        return view;
    }
}
