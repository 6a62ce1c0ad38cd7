/*
 * Loads the request types for one map point and lets the user pick one. onCreate injects the
 * network service, reads the point from the intent, attaches an empty adapter and starts the load.
 * The pending call is kept in a field so onDestroy can cancel it. The load then goes one of three
 * ways: a non-empty answer fills the adapter, an empty answer shows a dialog that closes the
 * screen, and a failed or unsuccessful answer shows a snackbar whose retry starts the load again.
 * A tap on a row ends the screen with that type as its result.
 */
package com.obmenix.ma.android.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.adapters.ServiceRequestTypeAdapter;
import com.obmenix.ma.android.adapters.TypedAdapterItem;
import com.obmenix.ma.android.dagger.servicerequesttype.ServiceRequestTypeModule;
import com.obmenix.ma.android.net.retrofit.RetrofitCallback;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.objects.apiv2.ServiceRequestType;
import com.obmenix.ma.android.objects.apiv2.ServiceRequestTypesResponse;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Category picker of the report form: lists the request types offered at the report location
 * (extra "EXTRA_REPORT", a LatLng) under a header per organization. A tap returns RESULT_OK with
 * the chosen {@link ServiceRequestType} under "EXTRA_REQUEST_TYPE"; the report form then loads
 * its details.
 */
public class ServiceRequestTypeActivity extends BaseActivity implements ServiceRequestTypeAdapter.OnItemClickListener {

    @Inject SCFServiceV2 scfServiceV2;
    /**
     * Passed to each RetrofitCallback this screen makes.
     */
    @Inject Retrofit retrofit;

    private RecyclerView requestTypeList;
    private View progressBar;

    private LatLng latLng;
    private ServiceRequestTypeAdapter adapter;
    /**
     * The request now in flight, kept so onDestroy can cancel it. Each retry replaces it with a
     * new call.
     */
    private Call<ServiceRequestTypesResponse> requestTypesCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the service exists before any callback can use
        // it.
        application().getNetworkComponent().plus(new ServiceRequestTypeModule()).inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_request_type);
        setTitle(R.string.rpt_category_label);
        enableUpAction();
        requestTypeList = findViewById(R.id.service_request_type_list);
        progressBar = findViewById(R.id.progressbar);

        // The caller must supply this point: loadRequestTypes reads its latitude and longitude
        // with no null check.
        latLng = getIntent().getParcelableExtra("EXTRA_REPORT");
        // The list starts empty and gets its rows only through setServiceRequestTypes once the
        // response arrives.
        adapter = new ServiceRequestTypeAdapter(new ArrayList<TypedAdapterItem>(), this);
        requestTypeList.setLayoutManager(new LinearLayoutManager(this));
        requestTypeList.setAdapter(adapter);
        // This runs last because the callbacks use progressBar, requestTypeList and adapter, which
        // must be set by now.
        loadRequestTypes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a request that is still pending when the screen goes away.
        if (requestTypesCall != null) {
            requestTypesCall.cancel();
        }
    }

    private void loadRequestTypes() {
        progressBar.setVisibility(View.VISIBLE);
        // Each call shows the progress bar again, so a retry from the snackbar looks like the
        // first load.
        requestTypesCall = scfServiceV2.getRequestTypes(latLng.latitude, latLng.longitude, null);
        requestTypesCall.enqueue(new RetrofitCallback<ServiceRequestTypesResponse>(retrofit) {
            @Override
            public void onResponse(RetrofitResult<ServiceRequestTypesResponse> result) {
                progressBar.setVisibility(View.GONE);
                // A response that is not successful is handled like a network failure: both hide
                // the progress bar and offer a retry.
                if (result.isSuccessful()) {
                    showRequestTypes(result.getResponseBody());
                } else {
                    showLoadError();
                }
            }

            @Override
            public void onFailure(RetrofitResult<ServiceRequestTypesResponse> error) {
                progressBar.setVisibility(View.GONE);
                showLoadError();
            }
        });
    }

    private void showRequestTypes(ServiceRequestTypesResponse response) {
        // The empty check uses getRequestTypes, while the rows come from getServiceRequestTypeMap,
        // the grouped form of the same response.
        if (response.getRequestTypes().isEmpty()) {
            showNoRequestTypeDialog();
        } else {
            adapter.setServiceRequestTypes(response.getServiceRequestTypeMap());
        }
    }

    private void showLoadError() {
        // With LENGTH_INDEFINITE the message stays until the user taps retry or it is dismissed,
        // so a failed load is not silently dropped.
        Snackbar.make(requestTypeList, R.string.err_network_error, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.err_retry_btn_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadRequestTypes();
                    }
                }).show();
    }

    /**
     * Nothing can be picked here, so closing the dialog closes the picker.
     */
    private void showNoRequestTypeDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.no_request_types_title)
                .setMessage(R.string.no_request_types_body)
                .setPositiveButton(R.string.okay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing here also reaches the dismiss listener below.
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Every way the dialog closes, whether OK, back or a tap outside, ends up
                        // here, so the picker never stays open with an empty list.
                        finish();
                    }
                }).show();
    }

    @Override
    public void onServiceRequestTypeItemClicked(ServiceRequestType serviceRequestType) {
        // The caller reads the chosen type from this intent under the same key when the result
        // comes back.
        Intent data = new Intent();
        data.putExtra("EXTRA_REQUEST_TYPE", serviceRequestType);
        setResult(RESULT_OK, data);
        finish();
    }
}
