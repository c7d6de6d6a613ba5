/*
 * Shows two menu images and opens the project screen or the salesman screen when their areas are
 * tapped. initData decodes each drawable downsampled toward a width of 340dp before setting it on
 * its RoundImageView, so the bitmaps stay near the displayed size.
 */
package com.lorravex.fragment.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.R;
import com.lorravex.activity.ProjectActivity;
import com.lorravex.activity.SaleManActivity;
import com.lorravex.extend.BaseFragment;
import com.lorravex.widget.RoundImageView;

import unnamed.ImageUtil;

public class ClientFragment extends BaseFragment {

    @Bind(R.id.round1)
    RoundImageView projectImageView;
    @Bind(R.id.round2)
    RoundImageView channelImageView;


    @Override
    public int getLayoutId() {
        return R.layout.frag_client;
    }

    @Override
    public void initData() {
        projectImageView.setImageBitmap(getBitMap(R.drawable.main_project));
        channelImageView.setImageBitmap(getBitMap(R.drawable.main_qudao));

    }

    public Bitmap getBitMap(int rId){
        BitmapFactory.Options options=new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight with the image size, without
        // allocating pixels.
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeResource(getResources(),rId,options);
        // The requested height keeps the aspect ratio using integer division: a 1080 by 720 image
        // with a 1020-pixel target width asks for 1020*720/1080 = 680 pixels.
        int targetWidth=getResources().getDimensionPixelSize(R.dimen.dp_340);
        //图片的宽度缩放为dp_340
        options.inSampleSize= ImageUtil.calculateInSampleSize(options,targetWidth,targetWidth*options.outHeight/options.outWidth);
        // The second decode applies the computed inSampleSize and returns the actual bitmap.
        options.inJustDecodeBounds=false;
        Bitmap bitmap=BitmapFactory.decodeResource(getResources(),rId,options);
        Log.v("getBitMap==imageWidth",options.outWidth+"");
        return bitmap;
    }

    @OnClick({R.id.project, R.id.qudao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.project:
                startActivity(new Intent(getContext(), ProjectActivity.class));
                break;

            case R.id.qudao:
                startActivity(new Intent(getContext(), SaleManActivity.class));
                break;
            default:
                break;
        }
    }
}
