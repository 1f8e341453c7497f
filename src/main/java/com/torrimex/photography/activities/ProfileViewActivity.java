/*
 * Shows one photographer's profile that arrives in the launching Intent under "data". onCreate
 * reads the PhotographyModel, fills the header texts and backdrop image, and turns its photosList
 * into GalleryModel rows for a two-column gallery grid. The adapter and listGallery are set up
 * before the model is read, so the grid exists even when no extra arrives. onViewClicked, wired by
 * the Butter Knife binding, routes the four icons. The request icon opens ReqquestActivity with
 * the model's profession and vendor ids, and the video and Facebook icons hand the model's links
 * to playYoutube and getOpenFacebookIntent, which start ACTION_VIEW intents.
 */
package com.torrimex.photography.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.torrimex.photography.R;
import com.torrimex.photography.adapters.GalleryAdapter;
import com.torrimex.photography.models.GalleryModel;
import com.torrimex.photography.models.PhotographyModel;
import com.torrimex.photography.views.CustomTextview;

import java.util.ArrayList;
import java.util.List;

public class ProfileViewActivity extends AppCompatActivity {

    @BindView(R.id.backdrop)
    ImageView backdrop;
    @BindView(R.id.txt_name)
    CustomTextview txtName;
    @BindView(R.id.txt_location)
    CustomTextview txtLocation;
    @BindView(R.id.txt_rating)
    TextView txtRating;
    @BindView(R.id.txt_subcat)
    CustomTextview txtSubcat;
    @BindView(R.id.txt_desc)
    CustomTextview txtDesc;
    @BindView(R.id.img_request)
    ImageView imgRequest;
    @BindView(R.id.img_instgram)
    ImageView imgYoutube;
    @BindView(R.id.img_facebook)
    ImageView imgFacebook;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.card_bottom)
    LinearLayout cardBottom;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.recycler_gallery)
    RecyclerView recycler_gallery;
    @BindView(R.id.txt_nodata)
    CustomTextview txtNoData;

    /**
     * Given the same listGallery instance that onCreate fills later, and given it again after the
     * rows are added.
     */
    GalleryAdapter galleryAdapter;

    List<GalleryModel> listGallery;

    /**
     * Null when the launching Intent has no "data" extra; every click path except back checks for
     * null before reading it.
     */
    PhotographyModel pModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        galleryAdapter = new GalleryAdapter(this);
        // Lays the gallery out as two cells per row.
        recycler_gallery.setLayoutManager(new GridLayoutManager(getApplicationContext(),2));
        listGallery = new ArrayList<>();
        galleryAdapter.addData(listGallery);
        recycler_gallery.setAdapter(galleryAdapter);

        pModel = this.getIntent().getParcelableExtra("data");
        if(pModel!=null) {
            // Each photo name becomes one GalleryModel, so a list of 5 names gives 5 grid cells;
            // an empty list leaves the recycler's visibility as the layout sets it.
            if(pModel.photosList.size()>0) {
                recycler_gallery.setVisibility(View.VISIBLE);
                for(int i=0;i<pModel.photosList.size();i++) {
                    GalleryModel gModel = new GalleryModel();
                    gModel.photo_name = pModel.photosList.get(i);
                    listGallery.add(gModel);
                }
            }

            // Passed again after the loop so that the adapter gets the rows just added.
            galleryAdapter.addData(listGallery);

            // A link of 3 characters or fewer counts as absent and hides its icon.
            if(pModel.u_youtube_link.length()>3)
                imgYoutube.setVisibility(View.VISIBLE);
            else imgYoutube.setVisibility(View.GONE);

            if(pModel.u_facebook_link.length()>3)
                imgFacebook.setVisibility(View.VISIBLE);
            else imgFacebook.setVisibility(View.GONE);

            txtName.setText(pModel.u_name);

            txtLocation.setText("");
            // Builds "city,state" with no space, so Springfield and Ohio give "Springfield,Ohio".
            txtLocation.append(pModel.city_name+",");
            txtLocation.append(pModel.state_name);

            // The placeholder "No Ratings", in any letter case, is shown as 0.0; any other value
            // is shown unchanged.
            if(pModel.u_ratings.equalsIgnoreCase("No Ratings")) {
                txtRating.setText("0.0");
            } else {
                txtRating.setText(pModel.u_ratings);
            }

            txtSubcat.setText(pModel.profession_names);

            txtDesc.setText(pModel.u_about);

            Log.v("u_image", "u_image "+ pModel.u_image);
            // The URL is loaded only when, after trimming, it is longer than 2 characters and
            // contains http; otherwise the backdrop keeps whatever the layout gives it.
            if(pModel.u_image.trim().length()>2 && pModel.u_image.contains("http")) {
                Picasso.with(getApplicationContext()).load(pModel.u_image).into(backdrop);
            }
        }

        // Runs even when no model arrived, so a missing extra leaves the list empty and shows the
        // no-data text.
        if(listGallery.isEmpty())
            txtNoData.setVisibility(View.VISIBLE);
        else txtNoData.setVisibility(View.GONE);

    }


    @OnClick({R.id.img_request, R.id.img_instgram, R.id.img_facebook, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_request:
                // Without a profile there is no vendor to send a request to.
                if (pModel == null)
                    break;
                // The "single" flag and the whole model travel alongside the separate profession
                // and vendor extras.
                Intent i = new Intent(getApplicationContext(), ReqquestActivity.class);
                i.putExtra("single", true);
                i.putExtra("profession_names",pModel.profession_names);
                i.putExtra("profession_ids",pModel.profession_ids);
                i.putExtra("vendor_ref_id",pModel.u_ref_id);
                i.putExtra("data",pModel);

                startActivity(i);
                break;
            case R.id.img_instgram:
                // With no profile, a fixed video's link is opened.
                playYoutube(pModel!=null ? pModel.u_youtube_link :"https://www.youtube.com/watch?v=5aZI-jukT5E");
                break;
            case R.id.img_facebook:
                // The application context is used only for the package lookup; the intent itself
                // is started from this activity.
                getOpenFacebookIntent(getApplicationContext());
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }


    // Opens the profile's Facebook link if the Facebook app is installed, otherwise a default page
    public void  getOpenFacebookIntent(Context context) {

        // With no profile, a tap on the Facebook icon does nothing.
        if(pModel==null)
          return;

        Intent mIntent;
        try {
            // getPackageInfo throws when the Facebook app package is not installed, which sends
            // control to the catch branch.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pModel.u_facebook_link));
        } catch (Exception e) {
            mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example-page"));
        }
        startActivityForResult(mIntent, 1234);
    }

    public void playYoutube(String url) {
        // Android chooses an app that handles the URL's scheme, such as a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivityForResult(intent, 1234);
    }
}
