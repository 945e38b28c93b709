/*
 * Loads one image, whose URL comes from the "PHOTO_URL" argument, into an ImageView with Glide:
 * center-cropped, a default icon while loading and on error, and every cache form kept on disk. A
 * tap anywhere on the image calls OnCloseVpListener.onClose, which ExcellentPhotoListFragment sets
 * on each page it creates.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.excellenthomework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;

public class PhotoFragment extends BaseFragment implements View.OnClickListener{
    private ImageView photoShowImg;
    /**
     * Set by the creator before the page is shown; onClick calls it without a null check.
     */
    OnCloseVpListener onCloseVpListener;
    private String url;
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnt_photo,container,false);
        photoShowImg = view.findViewById(R.id.photo_show_img);
        initView();
        return view;
    }

    private void initView() {
        photoShowImg.setOnClickListener(this);
        url = getArguments().getString("PHOTO_URL");
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The load is asynchronous; the placeholder stays until the image arrives or the error
        // icon replaces it.
        Glide.with(getContext())
                .load(url)
                .apply(options)
                .into(photoShowImg);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... args) {

    }

    public interface OnCloseVpListener{
        void onClose();
    }
    public void setOnCloseVpListener(OnCloseVpListener onCloseVpListener){
        this.onCloseVpListener = onCloseVpListener;
    }

    @Override
    public void onClick(View v) {
        // Only photoShowImg registers this listener, so any tap on the image closes.
        onCloseVpListener.onClose();
    }

}
