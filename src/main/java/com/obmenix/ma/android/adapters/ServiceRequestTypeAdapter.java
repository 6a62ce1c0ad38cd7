/*
 * Shows service request types in a RecyclerView as one flat list, with each group title followed
 * by its types. setServiceRequestTypes flattens a map of title to types into ZoneItem and
 * RequestTypeItem entries in the shared list. getItemViewType reads each entry's own view type,
 * onCreateViewHolder picks the matching layout and holder, and onBindViewHolder passes the entry
 * to that holder's bind. A click on a type row looks up the entry by adapter position and passes
 * its ServiceRequestType to the listener.
 */
package com.obmenix.ma.android.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.objects.apiv2.ServiceRequestType;

import java.util.List;
import java.util.Map;

public class ServiceRequestTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Each item's getViewType returns one of these values, so a new kind of item needs a constant
     * here and a case in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_ZONE = 1;
    private static final int VIEW_TYPE_SERVICE_REQUEST_TYPE = 2;

    private final OnItemClickListener onItemClickListener;

    /**
     * Holds the list passed to the constructor itself, so setServiceRequestTypes adds its entries
     * to the caller's list.
     */
    private List<TypedAdapterItem> serviceRequestTypes;

    public ServiceRequestTypeAdapter(List<TypedAdapterItem> data, OnItemClickListener listener) {
        serviceRequestTypes = data;
        onItemClickListener = listener;
    }

    /**
     * Appends to the existing entries instead of replacing them. For example, {"A": [t1, t2], "B":
     * []} adds A, t1, t2, B, so an empty group still gets a header. Groups appear in the map's
     * iteration order.
     */
    public void setServiceRequestTypes(Map<String, List<ServiceRequestType>> serviceRequestTypes) {
        for (Map.Entry<String, List<ServiceRequestType>> serviceRequestTypeByTitle : serviceRequestTypes.entrySet()) {
            ZoneItem zoneItem = new ZoneItem();
            zoneItem.title = serviceRequestTypeByTitle.getKey();
            this.serviceRequestTypes.add(zoneItem);

            for (ServiceRequestType serviceRequestType : serviceRequestTypeByTitle.getValue()) {
                RequestTypeItem requestTypeItem = new RequestTypeItem();
                requestTypeItem.requestType = serviceRequestType;
                this.serviceRequestTypes.add(requestTypeItem);
            }
        }

        // All rows are refreshed because the count and positions of the appended entries are not
        // recorded.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onServiceRequestTypeItemClicked(ServiceRequestType serviceRequestType);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;

        switch (viewType) {
            case VIEW_TYPE_ZONE: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.service_request_type_header_row, parent, false);
                holder = new ZoneViewHolder(view);
                break;
            }
            case VIEW_TYPE_SERVICE_REQUEST_TYPE: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.service_request_type_row, parent, false);
                holder = new RequestTypeViewHolder(view);
                break;
            }
            default: {
                // Reached only if an item returns a view type other than the two constants.
                throw new IllegalStateException("Invalid view type " + viewType);
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return serviceRequestTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    private TypedAdapterItem getItem(int position) {
        return serviceRequestTypes.get(position);
    }

    class RequestTypeViewHolder extends BaseViewHolder<RequestTypeItem> {
        @BindView(R.id.service_request_type) TextView serviceRequestType;

        public RequestTypeViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.service_request_type)
        void onServiceRequestTypeClicked() {
            int position = getAdapterPosition();
            // The holder may have no current adapter position, for example while a data change is
            // still pending, and then there is no entry to report.
            if (position == RecyclerView.NO_POSITION) return;
            // The cast holds because only items whose view type is VIEW_TYPE_SERVICE_REQUEST_TYPE
            // are given a RequestTypeViewHolder.
            RequestTypeItem requestTypeItem = (RequestTypeItem) serviceRequestTypes.get(position);
            onItemClickListener.onServiceRequestTypeItemClicked(requestTypeItem.requestType);
        }

        @Override
        void bind(RequestTypeItem item) {
            serviceRequestType.setText(item.requestType.getTitle());
        }
    }

    class ZoneViewHolder extends BaseViewHolder<ZoneItem> {
        @BindView(R.id.zone_header) TextView zoneHeader;

        public ZoneViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(ZoneItem item) {
            zoneHeader.setText(item.title);
        }
    }

    public static class RequestTypeItem implements TypedAdapterItem {
        public ServiceRequestType requestType;

        @Override
        public int getViewType() {
            return VIEW_TYPE_SERVICE_REQUEST_TYPE;
        }
    }

    public static class ZoneItem implements TypedAdapterItem {
        public int id;
        public String title;

        @Override
        public int getViewType() {
            return VIEW_TYPE_ZONE;
        }
    }
}
