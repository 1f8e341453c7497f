/*
 * Lets a user list a product for sale by choosing a photo or video category, entering a name and
 * price, and choosing up to ten gallery images, then posting all of it as one multipart request.
 * onCreate loads the categories from the server into listPhoto and listVideo, each headed by a
 * shared "Select Category" entry. The toggle switches the spinner between those two lists, and the
 * spinner selection sets category_id. Picked images pass through onActivityResult into
 * addImageToLayout, which stores their bytes and extensions and shows a preview. The sell button
 * validates the inputs, and uploadImage then sends the stored images with the text fields.
 */
package com.torrimex.photography.activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.torrimex.photography.App;
import com.torrimex.photography.AppUrls;
import com.torrimex.photography.CustomDialog;
import com.torrimex.photography.R;
import com.torrimex.photography.adapters.SpinnerCatAdapter;
import com.torrimex.photography.api.CustomStringRequest;
import com.torrimex.photography.api.MultiPartReq;
import com.torrimex.photography.database.AppData;
import com.torrimex.photography.models.ProfessionModel;
import com.torrimex.photography.models.User;
import com.torrimex.photography.views.CustomButton;
import com.torrimex.photography.views.CustomEditText;
import com.torrimex.photography.views.CustomTextview;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SellProducts extends AppCompatActivity {

    @BindView(R.id.btn_sell)
    CustomButton btnSell;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toggle_select)
    ToggleButton toggleSelect;
    /**
     * Request code for the gallery pick; onActivityResult matches it to route the returned images.
     */
    int PICK_IMAGE_MULTIPLE = 1;
    String imageEncoded;
    List<String> imagesEncodedList;
    List<Uri> listImages;
    /**
     * Raw bytes of each picked image, sent as the file parts of the multipart request in
     * uploadImage.
     */
    private List<byte[]> fileData;
    /**
     * File extensions taken from each image's content type; they are passed with fileData to
     * addMultipartList.
     */
    private List<String> fileMIME;
    @BindView(R.id.lnr_pick_photo)
    LinearLayout lnrPickPhoto;
    @BindView(R.id.spinner_cat)
    Spinner spinner_cat;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.edit_desc)
    EditText editDesc;
    @BindView(R.id.edit_select)
    CustomEditText editSelect;
    /**
     * These are set on the sell click and read again by the request's getParams, so they hold the
     * validated values when the request is built.
     */
    String product_price, product_desc;
    String product_name;
    @BindView(R.id.txt_limit)
    CustomTextview txtLimit;
    @BindView(R.id.ll_images)
    LinearLayout llImages;

    private Uri mCropImageUri;
    private Bitmap bitmap;

    SpinnerCatAdapter spinCatAdapter;
    /**
     * The list the spinner shows, refilled in place with the contents of listPhoto or listVideo;
     * its positions match indexes in whichever list is active.
     */
    List<ProfessionModel> listSpinner;
    List<ProfessionModel> listPhoto;
    List<ProfessionModel> listVideo;
    String category_id;
    /**
     * 1 means photo and 2 means video. The value is sent to the server, and it chooses which list
     * a spinner position indexes.
     */
    int prod_main_category;

    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_products);
        ButterKnife.bind(this);

        listImages = new ArrayList<>();
        fileData = new ArrayList<>();
        fileMIME = new ArrayList<>();
        // The user is read from local storage once; its u_ref_id is sent with the product.
        user = new AppData(getApplicationContext()).getUser();

        listPhoto = new ArrayList<>();
        listVideo = new ArrayList<>();

        // Starts as photo, matching getProfessions, which fills the spinner from listPhoto.
        prod_main_category = 1;

        toggleSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked selects the photo categories and unchecked selects the video ones; both
                // branches rebuild listSpinner and jump back to the placeholder.
                if (b) {
                    prod_main_category = 1;
                    listSpinner.clear();
                    listSpinner.addAll(listPhoto);
                    // The adapter is handed the same listSpinner object whose contents were just
                    // replaced, then told to redraw.
                    spinCatAdapter.addData(listSpinner);
                    spinCatAdapter.notifyDataSetChanged();
                    spinner_cat.setSelection(0);

                } else {
                    prod_main_category = 2;
                    listSpinner.clear();
                    listSpinner.addAll(listVideo);
                    spinCatAdapter.addData(listSpinner);
                    spinCatAdapter.notifyDataSetChanged();
                    spinner_cat.setSelection(0);
                }
            }
        });

        spinCatAdapter = new SpinnerCatAdapter();
        listSpinner = new ArrayList<>();
        spinCatAdapter.addData(listSpinner);
        spinner_cat.setAdapter(spinCatAdapter);

        spinner_cat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder, so choosing it (as a photo/video switch does)
                // clears the category.
                if (i > 0) {
                    // Both lists start with the same placeholder, so the spinner position indexes
                    // them directly. For example, position 3 under video reads listVideo.get(3),
                    // the third category kept from the server.
                    if (prod_main_category == 1) {
                        category_id = listPhoto.get(i).profession_id;
                        editSelect.setText(listPhoto.get(i).profession_name);
                    } else if (prod_main_category == 2) {
                        editSelect.setText(listVideo.get(i).profession_name);
                        category_id = listVideo.get(i).profession_id;
                    }
                } else {
                    category_id = null;
                    editSelect.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Categories are requested last, so the adapter and spinner already exist when the
        // response arrives.
        getProfessions();
    }

    @OnClick({R.id.lnr_pick_photo, R.id.btn_sell, R.id.edit_select, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lnr_pick_photo:
                loadImage();
                break;
            case R.id.edit_select:
                // A click here does nothing; the category is chosen through the spinner.
                break;
            case R.id.btn_sell:
                // The checks run in order: category, name, then price, then images. The first
                // failure shows a toast and returns without uploading.
                product_price = editPrice.getText().toString().trim();
                // The product name is taken from the description field.
                product_name = editDesc.getText().toString().trim();

                if (category_id == null) {
                    AppUrls.showToast(getApplicationContext(), "Please select Category");
                    return;
                }

                if (product_name.trim().length() <= 0) {
                    AppUrls.showToast(getApplicationContext(), "Please select Category");
                    return;
                }

                if (product_price.trim().length() <= 0) {
                    AppUrls.showToast(getApplicationContext(), "Please add price of Product");
                    return;
                }

                // Only this last check starts the upload, so uploadImage runs only when at least
                // one image's bytes are stored.
                if (fileData == null || fileData.size() <= 0) {
                    AppUrls.showToast(getApplicationContext(), "Please select product images");
                    return;
                } else {
                    uploadImage();
                }

                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    private void loadImage() {
        // Ask for storage access before opening the gallery
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission checks exist only from Marshmallow; older versions hold the
            // permission from install and go straight to the picker.
            if (SellProducts.this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The reply arrives in onRequestPermissionsResult, which ignores the code and
                // opens the picker only if the permission is now held.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        201);
            } else {
                pickImage();
            }
        } else {
            pickImage();
        }
    }

    /**
     * Stores the file extension for the image's MIME type and the image's full bytes. An I/O error
     * is only logged, and then neither is stored.
     */
    private void addImageBytes(Uri filePath) {
        try {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            ContentResolver cr = getContentResolver();

            // The whole image is read into memory here; the bytes are added before the extension,
            // so the two lists grow together on success.
            InputStream iStream = getContentResolver().openInputStream(filePath);
            fileData.add(getBytes(iStream));
            iStream.close();
            // MimeTypeMap maps a content type such as image/jpeg to an extension such as jpg; it
            // returns null when the type is unknown.
            fileMIME.add(mime.getExtensionFromMimeType(cr.getType(filePath)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void pickImage() {
        // The picker may return several images as clip data or a single one as plain data;
        // onActivityResult handles both forms.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, PICK_IMAGE_MULTIPLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allgranted = true;
        // The loop re-queries the current grant state instead of reading grantResults, and stops
        // at the first permission not held.
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                allgranted = true;
            } else {
                allgranted = false;
                break;
            }
        }
        if (allgranted) {
            pickImage();

        }
    }

    /**
     * Start crop image activity for the given image.
     */
    private void startCropImageActivity(Uri imageUri) {
        // The cropper reports back through onActivityResult with
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .start(this);
    }

    private void addImageToLayout(@NonNull Uri mImageUri) {
        // The file path is looked up because the preview is decoded from a file path, not from the
        // uri.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(mImageUri,
                filePathColumn, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String picturePath = cursor.getString(columnIndex);
        cursor.close();

        // Ten previews is the limit, and further picks are silently ignored. Bytes are stored only
        // inside this branch, so stored images match the previews added here.
        if (llImages.getChildCount() < 10) {
            addImageBytes(mImageUri);

            ImageView imageView = new ImageView(this);
            // Each preview is 200 x 200 pixels, so the image is decoded scaled down by the largest
            // power of 2 that keeps both of its sides at 200 pixels or more.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(200, 200);
            imageView.setLayoutParams(params);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the image's dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picturePath, options);
            // For a 3000 x 2000 image, 2000 / 200 gives 10; the decoder rounds that down to 8,
            // giving 375 x 250. When the shorter side is under 200, the division gives 0, and max
            // restores 1, which means full size.
            options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / 200);
            options.inJustDecodeBounds = false;
            imageView.setImageBitmap(BitmapFactory.decodeFile(picturePath, options));
            llImages.addView(imageView);

            // Shows the slots left; for example, three previews give "7 Photos".
            txtLimit.setText((10 - llImages.getChildCount()) + " Photos");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("OnActivity result", "OnActivity result fragment " + requestCode);

        if (requestCode == PICK_IMAGE_MULTIPLE && resultCode == RESULT_OK) {
            // Several selected images arrive as clip data; a single selection arrives as getData
            // instead.
            if (data.getClipData() != null) {
                int count = data.getClipData().getItemCount();
                for (int i = 0; i < count; i++) {
                    Uri imageUri = data.getClipData().getItemAt(i).getUri();
                    addImageToLayout(imageUri);
                }
            } else if (data.getData() != null) {
                Uri imageUri = data.getData();
                addImageToLayout(imageUri);
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);

            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {

                // request permissions and handle the result in onRequestPermissionsResult()
                mCropImageUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                // no permissions required or already granted, can start crop image activity
                startCropImageActivity(imageUri);
            }

        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // handle result of crop image activity
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                try {
                    listImages.add(result.getUri());
                    InputStream iStream = getContentResolver().openInputStream(result.getUri());
                    fileData.add(getBytes(iStream));
                    iStream.close();

                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), result.getUri());

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void uploadImage() {
        // The progress dialog stays up until one of the response callbacks closes it.
        CustomDialog.showDialog(this, false);

        MultiPartReq multipartRequest = new MultiPartReq(Request.Method.POST,
                "https://shop-backend.example/api1/user/add_product", new Response.Listener<NetworkResponse>() {

            @Override
            public void onResponse(NetworkResponse response) {
                CustomDialog.closeDialog();
                Log.v("Resposne", "Resposne " + response);
                try {
                    // The body is decoded with the charset named in the response headers.
                    String resultResponse = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers));
                    Log.v("file_image_grp ", "file_image_grp " + resultResponse);
                    JSONObject obj = new JSONObject(resultResponse);

                    // The server's success flag decides the outcome. On success the screen closes;
                    // on failure the server's msg is shown and the inputs stay for another try.
                    if (obj.getBoolean("success")) {
                        AppUrls.showToast(SellProducts.this, obj.getString("msg"));
                        finish();
                    } else {
                        AppUrls.showToast(SellProducts.this, obj.getString("msg"));
                    }

                } catch (JSONException e) {
                    CustomDialog.closeDialog();
                    e.printStackTrace();
                    AppUrls.showToast(SellProducts.this, "Parsing error! Please try again after some time!!");
                } catch (UnsupportedEncodingException error) {
                    error.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomDialog.closeDialog();
                // Every upload error shows the same fixed message, whatever its type.
                AppUrls.showToast(SellProducts.this, AppUrls.SOCKET_SERVER_CONNECT_ERROR);
            }
        }) {

            /*
             * Text fields sent along with the product images
             * */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("u_ref_id", user.u_ref_id);
                params.put("product_name", product_name);
                params.put("product_price", product_price);
                params.put("category_id", category_id);
                // The category kind is sent as the text "1" or "2".
                params.put("prod_main_category", prod_main_category + "");
                return params;
            }
        };
        Log.v("Resposne", "Request Request " + fileData.size());
        // The files are attached, and the request is queued, only inside this branch.
        if (fileData != null && fileData.size() > 0) {
            multipartRequest.addMultipartList(fileData, fileMIME);
            //adding the request to volley
            App.getInstance().addToRequestQueue(multipartRequest);
        }


    }

    /**
     * Reads in 1024-byte chunks until read returns -1, collecting everything in memory; a
     * 2500-byte stream takes reads of 1024, 1024 and 452. The stream is not closed here, so the
     * caller must close it.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    public void getProfessions() {

        // Without a network, a toast is shown and no categories load, so the spinner keeps only
        // what it had and category_id stays null, which makes the sell check fail.
        if (!App.getInstance().isNetworkAvailable()) {
            AppUrls.showToast(getApplicationContext(), "Please check your network");
            return;
        }
        CustomDialog.showDialog(this, false);

        CustomStringRequest customRequest = new CustomStringRequest(Request.Method.GET, "https://shop-backend.example/api1/user/get_product_categories", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                CustomDialog.closeDialog();
                Log.v("Resposne data", "Resposne data cate " + response);
                //handling response
                try {
                    JSONObject data = new JSONObject(response);
                    if (data.getBoolean("success")) {

                        JSONArray dataArray = data.getJSONArray("photo_categories");

                        listPhoto.clear();
                        listVideo.clear();

                        // One placeholder object sits at index 0 of both lists, which keeps
                        // spinner positions aligned with list indexes.
                        ProfessionModel model = new ProfessionModel();
                        model.profession_name = "Select Category";
                        listPhoto.add(model);
                        listVideo.add(model);

                        for (int i = 0; i < dataArray.length(); i++) {
                            ProfessionModel model1 = new ProfessionModel();
                            JSONObject jsonobject = dataArray.getJSONObject(i);

                            model1.profession_id = jsonobject.getString("cat_id");
                            model1.profession_name = jsonobject.getString("cat_name");
                            // Categories with id "0" are dropped, so they never appear and cannot
                            // be sent.
                            if (!model1.profession_id.equals("0"))
                                listPhoto.add(model1);

                        }

                        JSONArray videoArray = data.getJSONArray("video_categories");
                        for (int i = 0; i < videoArray.length(); i++) {
                            ProfessionModel model1 = new ProfessionModel();
                            JSONObject jsonobject = videoArray.getJSONObject(i);

                            model1.profession_id = jsonobject.getString("cat_id");
                            model1.profession_name = jsonobject.getString("cat_name");
                            if (!model1.profession_id.equals("0"))
                                listVideo.add(model1);
                        }

                        // The spinner starts on the photo list, matching the initial
                        // prod_main_category of 1.
                        listSpinner.addAll(listPhoto);

                        spinCatAdapter.addData(listSpinner);
                        // Setting the adapter again makes the spinner redraw from the filled list.
                        spinner_cat.setAdapter(spinCatAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUrls.showToast(getApplicationContext(), "Parsing error! Please try again after some time!!");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomDialog.closeDialog();

                String message = "";
                // Volley error subclasses are mapped to messages in this order; an error matching
                // none of them leaves the message empty.
                if (error instanceof NetworkError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }

                AppUrls.showToast(getApplicationContext(), message);
            }
        });

        // The category request is sent with an empty parameter map.
        Map<String, String> pObj = new HashMap<>();
        customRequest.setRequestParams(pObj);

        App.getInstance().addToRequestQueue(customRequest);

    }
}
