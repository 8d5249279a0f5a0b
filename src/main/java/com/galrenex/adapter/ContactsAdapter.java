/*
 * Binds a caller-owned list of contacts to item_contacts rows in a RecyclerView. Each row shows a
 * name, with an index header that appears only where a new index begins. A caller may set an
 * OnItemClickListener, and a tap on a name reaches it with the row's position at tap time, not at
 * bind time.
 */
package com.galrenex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrenex.R;
import com.galrenex.utils.Contact;

import java.util.List;

/**
 * Names grouped under their index letter: a row shows the letter header when its index differs
 * from the row above. Holds the caller's list, so changes to it show after notifyDataSetChanged.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder> {

    private List<Contact> contacts;
    private OnItemClickListener onItemClickListener;

    public ContactsAdapter(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts, parent, false);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContactsViewHolder holder, int position) {
        Contact contact = contacts.get(position);
        // Each row is compared with the row above, so the list must be sorted by index for each
        // letter to head a single group. For indexes A, A, B, the header shows on rows 0 and 2 and
        // is hidden on row 1. Both indexes must be non-null, because equals is called on the index
        // of the row above.
        if (position == 0 || !contacts.get(position - 1).getIndex().equals(contact.getIndex())) {
            holder.indexTv.setVisibility(View.VISIBLE);
            holder.indexTv.setText(contact.getIndex());
        } else {
            // Both branches set visibility because holders are reused, so a holder that last
            // showed a header must hide it here.
            holder.indexTv.setVisibility(View.GONE);
        }
        holder.nameTv.setText(contact.getName());
        holder.nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the bound position goes stale when
                // rows are inserted or removed without a rebind.
                int pos = holder.getAdapterPosition();
                // NO_POSITION means the row is no longer in the adapter's data, so the tap is
                // dropped.
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ContactsViewHolder extends RecyclerView.ViewHolder {
        TextView indexTv;
        TextView nameTv;

        ContactsViewHolder(View itemView) {
            super(itemView);
            indexTv = (TextView) itemView.findViewById(R.id.item_contacts_index_tv);
            nameTv = (TextView) itemView.findViewById(R.id.item_contacts_name_tv);
        }
    }
}
