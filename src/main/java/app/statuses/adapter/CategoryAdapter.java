/*
 * Shows category rows in a RecyclerView: each row displays a CategoryItem's name, count, tint
 * colour and icon, and a tap on the row's card goes to a CategoryClickListener. That click
 * listener gets this adapter, the holder and the item. It reads the adapter's listener field to
 * reach the screen that handles the tap. Every row uses the same layout and holder type.
 */
package app.statuses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taldadex.statussaver.statussaverapp.statusdownloader.R;

import app.model.CategoryItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CategoryItem> items;
    /**
     * Handed to CategoryClickListener through this adapter, which casts it to
     * WhatsCleanerActivity. The interface declares no methods, so the cast is the only way the
     * click code reaches the activity.
     */
    public CategoryAdapter.CategoryListener listener;

    public CategoryAdapter(Context context, List<CategoryItem> items, CategoryAdapter.CategoryListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The items list is held by reference, not copied, so a change made elsewhere to the list
        // shows up here. The view needs notifying when that happens.
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate( R.layout.layout_whats_first_recycler_list, parent, false);
            return new CategoryAdapter.CategoryHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CategoryAdapter.CategoryHolder categoryHolder = (CategoryAdapter.CategoryHolder) holder;
        CategoryItem item = items.get(position);

        categoryHolder.titleView.setText(item.name);
        // If count is an int, TextView.setText(int) would read it as a string resource id.
        // String.valueOf turns a count of 12 into the text "12".
        categoryHolder.dataView.setText(String.valueOf(item.count));
        // colorRes is a colour resource id. ContextCompat.getColor resolves it to an ARGB value,
        // and the same value tints both the circle background and its border.
        categoryHolder.imageView.setCircleBackgroundColor(ContextCompat.getColor(categoryHolder.imageView.getContext(), item.colorRes));
        categoryHolder.imageView.setBorderColor(ContextCompat.getColor(categoryHolder.imageView.getContext(), item.colorRes));
        categoryHolder.imageView.setImageResource(item.imageRes);
        // A new listener is made on every bind, so a recycled holder always clicks with the item
        // it currently shows.
        categoryHolder.cardView.setOnClickListener(new CategoryClickListener(this, categoryHolder, item));

    }

    public interface CategoryListener {
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView dataView;
        public CardView cardView;
        public CircleImageView imageView;

        public CategoryHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(com.karumi.dexter.R.id.title);
            dataView = itemView.findViewById(R.id.data);
            imageView = itemView.findViewById(com.karumi.dexter.R.id.image);
            // The card under id recycler_view is the click target set in onBindViewHolder.
            cardView = itemView.findViewById(R.id.recycler_view);
        }
    }
}
