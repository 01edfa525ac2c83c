/*
 * Lists MediaItem entries in one row style and keeps each item's selected flag in step with a
 * checkbox. The constructor's viewType fixes that style for the whole adapter. getItemViewType
 * returns the style for every position, onCreateViewHolder inflates an image, video or document
 * row for it, and onBindViewHolder fills that row. Every selection change writes
 * MediaItem.selected in the shared items list and passes the whole list to the
 * MediaSelectionListener. Image and video rows open their file on a long press and document rows
 * on a tap, through a FileProvider content URI and an ACTION_VIEW intent.
 */
package app.statuses.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.taldadex.statussaver.statussaverapp.statusdownloader.R;

import app.model.MediaItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The list is held, not copied. Selection flags are written into these same MediaItem objects,
     * and getItemCount reads the list's size on each call.
     */
    public ArrayList<MediaItem> items;
    public MediaSelectionListener listener;
    /**
     * Row style for every item: 1 is image, 2 is video, and 3, 4 and 6 are document. Any other
     * value is treated as 1.
     */
    public int viewType;

    public MediaAdapter(int viewType, Context context, ArrayList<MediaItem> items, MediaSelectionListener listener) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    /**
     * The position is ignored, so all rows share one holder type. For example, viewType 5 or 0
     * yields 1 and an image row, while 4 stays 4.
     */
    @Override
    public int getItemViewType(int position) {

        if (viewType == 2){
            return 2;
        }else if (viewType == 3){
            return 3;
        }else if (viewType == 4){
            return 4;
        }else if (viewType == 6){
            return 6;
        }else{
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Types 3 and 4 reach the last branch and get the same document layout and holder as type 6.
     * Type 1 (which includes any unknown style) gets an image row, and type 2 a video row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate( R.layout.layout_whats_image_content, parent, false);

            return new ImageHolder(v);

        } else if (viewType == 2) {
            View v = LayoutInflater.from(context).inflate( R.layout.layout_whats_video_content, parent, false);
            return new VideoHolder(v);

        }else if (viewType == 6) {
            View v = LayoutInflater.from(context).inflate( R.layout.layout_whats_doc_content, parent, false);
            return new DocumentHolder(v);
        }else {
            View v = LayoutInflater.from(context).inflate( R.layout.layout_whats_doc_content, parent, false);
            return new DocumentHolder(v);
        }
    }

    /**
     * Branches on the adapter-wide type, so each branch's cast matches the holder
     * onCreateViewHolder built for that type. Document types 3, 6 and 4 are bound identically.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            ImageHolder imageHolder = (ImageHolder) holder;
            // The listeners below capture this item, so opening a file uses the path from bind
            // time. Selection writes instead look up the holder's position when the event happens.
            final MediaItem item = items.get(position);

            // Shows ic_image_24 as a thumbnail while item.path loads, then cross-fades to the
            // loaded image over 300 ms.
            Glide.with(context)
                    .load(item.path)
                    .transition(new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder(300).build()))
                    .thumbnail(Glide.with(context)
                            .load(R.drawable.ic_image_24))
                    .into(imageHolder.imageView);

            imageHolder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                        // Uri.parse followed by turning the Uri back into a String gives back the
                        // same text, so item.path must be a plain file-system path for File to
                        // find it.
                        String path = String.valueOf(Uri.parse(item.path));
                        File newFile = new File(path);
                        // The authority must match a FileProvider declared for the app.
                        // getUriForFile throws IllegalArgumentException if the file lies outside
                        // that provider's configured paths.
                        Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", newFile);
                        String mime = "*/*";
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                    if (mimeTypeMap.hasExtension(MimeTypeMap.getFileExtensionFromUrl(contentUri.toString()))) {
                        mime = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(contentUri.toString()));
                    }
                    try {
                        Log.e("Mime",mime);
                        intent.setDataAndType(contentUri, mime);
                        // The viewer app cannot open a content URI from this app's provider
                        // without this read grant.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    }catch (ActivityNotFoundException e){
                        Toast.makeText(context, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
                    }

                    // Returning true consumes the long press, so the tap handler below does not
                    // also toggle the selection when the finger lifts.
                    return true;
                }
            });
            // A tap on the picture flips the checkbox and the model flag. The holder's current
            // adapter position picks which item is written.
            imageHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // setChecked here also runs the change listener attached below, so the flag
                    // write and the notification also come from there.
                    if (imageHolder.checkBox.isChecked()) {
                        imageHolder.checkBox.setChecked(false);
                        items.get(imageHolder.getAdapterPosition()).selected = false;
                    }else {
                        imageHolder.checkBox.setChecked(true);
                        items.get(imageHolder.getAdapterPosition()).selected = true;
                    }

                    // Notify with currently selected items
                    if (listener != null)
                    listener.onSelectionChanged(v, items);
                }
            });

            // Restores the checkbox from the model, because the recycled view may still show the
            // previous item's state. The previous listener is taken off first and the new one set
            // after, so the restore sends no selection change.
            imageHolder.checkBox.setOnCheckedChangeListener(null);
            if (item.selected) {
                imageHolder.checkBox.setChecked(true);
            } else {
                imageHolder.checkBox.setChecked(false);
            }

            // Attached after the restore above and active for later taps. It writes to the item at
            // the holder's current position, not the bind-time one, so a moved row updates the
            // right entry.
            imageHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    items.get(imageHolder.getAdapterPosition()).selected = isChecked;
                    if (listener != null)
                    listener.onSelectionChanged(buttonView, items);
                }
            });

        } else if (getItemViewType(position) == 2) {
            VideoHolder videoHolder = (VideoHolder) holder;
            MediaItem item = items.get(position);

            // The play badge is tinted with the item's colour resource on both its background and
            // its border, and shows imageRes as its icon.
            videoHolder.playIcon.setCircleBackgroundColor(ContextCompat.getColor(videoHolder.playIcon.getContext(), item.colorRes));
            videoHolder.playIcon.setBorderColor(ContextCompat.getColor(videoHolder.playIcon.getContext(), item.colorRes));
            videoHolder.playIcon.setImageResource(item.imageRes);

            // Shows ic_video as a thumbnail while item.path loads into the preview, with the same
            // 300 ms cross-fade as images.
            Glide.with(context)
                    .load(item.path)
                    .transition(new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder(300).build()))
                    .thumbnail(Glide.with(context)
                            .load(R.drawable.ic_video))
                    .into(videoHolder.imageView);

            videoHolder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                        String path = String.valueOf(Uri.parse(item.path));
                        File newFile = new File(path);
                        Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", newFile);
                        String mime = "*/*";
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                    if (mimeTypeMap.hasExtension(MimeTypeMap.getFileExtensionFromUrl(contentUri.toString()))) {
                        mime = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(contentUri.toString()));
                    }
                    try {
                        Log.e("Mime",mime);
                        intent.setDataAndType(contentUri, mime);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    }catch (ActivityNotFoundException e){
                        Toast.makeText(context, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
                    }

                    // Consumes the long press so the selection toggle below does not also run.
                    return true;
                }
            });
            // Tapping the preview toggles selection just as image rows do. The checkbox's change
            // listener also fires from setChecked.
            videoHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (videoHolder.checkBox.isChecked()) {
                        videoHolder.checkBox.setChecked(false);
                        items.get(videoHolder.getAdapterPosition()).selected = false;
                    }else {
                        videoHolder.checkBox.setChecked(true);
                        items.get(videoHolder.getAdapterPosition()).selected = true;
                    }

                    // Notify with currently selected items
                    if (listener != null)
                    listener.onSelectionChanged(v, items);
                }
            });

            // Same restore order as in the image branch: clear the listener, set the box from
            // item.selected, then attach the listener.
            videoHolder.checkBox.setOnCheckedChangeListener(null);
            if (item.selected) {
                videoHolder.checkBox.setChecked(true);
            } else {
                videoHolder.checkBox.setChecked(false);
            }
            videoHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    items.get(videoHolder.getAdapterPosition()).selected = isChecked;
                    if (listener != null)
                    listener.onSelectionChanged(buttonView, items);
                }
            });

        }else if (getItemViewType(position) == 3) {
            // Type 3. Document rows show text details and a tinted icon instead of a loaded
            // preview.
            DocumentHolder documentHolder = (DocumentHolder) holder;
            MediaItem item = items.get(position);

            documentHolder.titleView.setText(item.title);
            // If size is numeric, String.valueOf stops setText from reading it as a string
            // resource id. It also means the raw number is shown unformatted, for example "2048".
            documentHolder.dataView.setText(String.valueOf(item.size));


            documentHolder.extensionView.setText(item.extension);

            documentHolder.thumbnail.setCircleBackgroundColor(ContextCompat.getColor(documentHolder.thumbnail.getContext(), item.colorRes));
            documentHolder.thumbnail.setBorderColor(ContextCompat.getColor(documentHolder.thumbnail.getContext(), item.colorRes));
            documentHolder.thumbnail.setImageResource(item.imageRes);

            // Clearing the listener before setChecked stops the restore from writing back to the
            // model or notifying the listener.
            documentHolder.checkBox.setOnCheckedChangeListener(null);
            if (item.selected) {
                documentHolder.checkBox.setChecked(true);
            } else {
                documentHolder.checkBox.setChecked(false);
            }

            documentHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    items.get(documentHolder.getAdapterPosition()).selected = isChecked;
                    if (listener != null)
                    listener.onSelectionChanged(buttonView, items);
                }
            });

            // In document rows a tap on the card opens the file, so selection changes only through
            // the checkbox itself.
            documentHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        String path = String.valueOf(Uri.parse(item.path));
                        File newFile = new File(path);
                        Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", newFile);
                        String mime = "*/*";
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                        if (mimeTypeMap.hasExtension(MimeTypeMap.getFileExtensionFromUrl(contentUri.toString()))) {
                            mime = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(contentUri.toString()));
                        }
                        try {
                            Log.e("Mime",mime);
                            intent.setDataAndType(contentUri, mime);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            context.startActivity(intent);
                        }catch (ActivityNotFoundException e){
                            Toast.makeText(context, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
                        }
                }
            });

        } else if (getItemViewType(position) == 6) {
            // Type 6 is bound exactly like type 3: title, size, extension, tint, checkbox restore
            // and tap-to-open.
            DocumentHolder documentHolder = (DocumentHolder) holder;
            MediaItem item = items.get(position);

            documentHolder.titleView.setText(item.title);
            documentHolder.dataView.setText(String.valueOf(item.size));


            documentHolder.extensionView.setText(item.extension);

            documentHolder.thumbnail.setCircleBackgroundColor(ContextCompat.getColor(documentHolder.thumbnail.getContext(), item.colorRes));
            documentHolder.thumbnail.setBorderColor(ContextCompat.getColor(documentHolder.thumbnail.getContext(), item.colorRes));
            documentHolder.thumbnail.setImageResource(item.imageRes);

            documentHolder.checkBox.setOnCheckedChangeListener(null);
            if (item.selected) {
                documentHolder.checkBox.setChecked(true);
            } else {
                documentHolder.checkBox.setChecked(false);
            }

            documentHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    items.get(documentHolder.getAdapterPosition()).selected = isChecked;
                    if (listener != null)
                    listener.onSelectionChanged(buttonView, items);
                }
            });

            // The card tap opens the file through the same FileProvider and ACTION_VIEW steps. It
            // has no return value because this is a plain click listener.
            documentHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        String path = String.valueOf(Uri.parse(item.path));
                        File newFile = new File(path);
                        Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", newFile);
                        String mime = "*/*";
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                        if (mimeTypeMap.hasExtension(MimeTypeMap.getFileExtensionFromUrl(contentUri.toString()))) {
                            mime = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(contentUri.toString()));
                        }
                        try {
                            Log.e("Mime",mime);
                            intent.setDataAndType(contentUri, mime);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            context.startActivity(intent);
                        }catch (ActivityNotFoundException e){
                            Toast.makeText(context, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
                        }

                }
            });

        }else if (getItemViewType(position) == 4) {
            // Type 4 is bound exactly like types 3 and 6.
            DocumentHolder documentHolder = (DocumentHolder) holder;
            MediaItem item = items.get(position);

            documentHolder.titleView.setText(item.title);
            documentHolder.dataView.setText(String.valueOf(item.size));


            documentHolder.extensionView.setText(item.extension);

            documentHolder.thumbnail.setCircleBackgroundColor(ContextCompat.getColor(documentHolder.thumbnail.getContext(), item.colorRes));
            documentHolder.thumbnail.setBorderColor(ContextCompat.getColor(documentHolder.thumbnail.getContext(), item.colorRes));
            documentHolder.thumbnail.setImageResource(item.imageRes);

            documentHolder.checkBox.setOnCheckedChangeListener(null);
            if (item.selected) {
                documentHolder.checkBox.setChecked(true);
            } else {
                documentHolder.checkBox.setChecked(false);
            }

            documentHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    items.get(documentHolder.getAdapterPosition()).selected = isChecked;
                    if (listener != null)
                    listener.onSelectionChanged(buttonView, items);
                }
            });

            // Opens the file on tap. A missing viewer app only shows a toast.
            documentHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        String path = String.valueOf(Uri.parse(item.path));
                        File newFile = new File(path);
                        Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", newFile);
                        String mime = "*/*";
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                        if (mimeTypeMap.hasExtension(MimeTypeMap.getFileExtensionFromUrl(contentUri.toString()))) {
                            mime = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(contentUri.toString()));
                        }
                        try {
                            Log.e("Mime",mime);
                            intent.setDataAndType(contentUri, mime);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            context.startActivity(intent);
                        }catch (ActivityNotFoundException e){
                            Toast.makeText(context, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
                        }

                }
            });

        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        /**
         * The play badge is found under id play and is tinted per item in the type 2 branch.
         */
        public CircleImageView playIcon;
        public ImageView imageView;
        /**
         * This checkbox is the selection control, and its checked state is reset from the model on
         * every bind.
         */
        public CheckBox checkBox;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);

            // Glide loads the video's preview into this view, and it also takes the long-press and
            // tap listeners.
            imageView = itemView.findViewById(com.karumi.dexter.R.id.image);
            CardView cardView = itemView.findViewById(R.id.recycler_view);
            checkBox = itemView.findViewById(com.karumi.dexter.R.id.checkbox);
            playIcon = itemView.findViewById(R.id.play);

        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CheckBox checkBox;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);

            // This view receives the Glide image and both the long-press and tap listeners.
            imageView = itemView.findViewById(com.karumi.dexter.R.id.image);
            CardView cardView = itemView.findViewById(R.id.recycler_view);
            checkBox = itemView.findViewById(com.karumi.dexter.R.id.checkbox);

        }
    }

    /**
     * Gets the view that caused the change and the whole items list, not only the chosen entries.
     * To find the selection, read each item's selected flag.
     */
    public interface MediaSelectionListener {
        /**
         * Called once for each checkbox change, and also from image and video preview taps.
         */
        void onSelectionChanged(View view, List<MediaItem> items);
    }

    public class DocumentHolder extends RecyclerView.ViewHolder {
        public TextView titleView, dataView, extensionView;
        public CheckBox checkBox;
        public CircleImageView thumbnail;
        /**
         * Document rows open their file when this card is tapped.
         */
        public CardView cardView;

        public DocumentHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(com.karumi.dexter.R.id.title);
            dataView = itemView.findViewById(R.id.data);
            cardView = itemView.findViewById(R.id.recycler_view);
            checkBox = itemView.findViewById(com.karumi.dexter.R.id.checkbox);
            thumbnail = itemView.findViewById(com.karumi.dexter.R.id.image);
            // Shows the item's extension text as given.
            extensionView = itemView.findViewById(R.id.extension);
        }
    }

}
