/*
 * Lets the user pick an image, crop it at a free or fixed ratio, and returns the crop as a file
 * Uri. On a fresh start the system content picker opens, and the chosen image is decoded into the
 * crop view. A horizontal ratio list in the toolbar changes the crop ratio. The OK menu item
 * writes the crop as a PNG under a cache subfolder and finishes with RESULT_OK and that Uri. A
 * cancelled or unreadable pick finishes without setting a result.
 */
package com.lanbenix.sportgaminglogomaker.ui.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenix.esport.gaming.logo.maker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.crop.CropConstants;
import app.databinding2.ImageCropBinding;
import callback.AspectRatioListener;
import editor.ui.AspectRatio;
import editor.ui.AspectRatioAdapter;

/**
 * Picks an image, crops it at a free or fixed ratio and returns the cropped image's Uri as the
 * result's data.
 */
public class ImageCropActivity extends AppCompatActivity implements AspectRatioListener {

    private ImageCropBinding binding;
    private AspectRatioAdapter adapter;

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    private final ActivityResultLauncher<String> imagePicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbar.getMenu().add(R.string.ok).setOnMenuItemClickListener(item -> {
            cropAndReturn();
            return true;
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        adapter = new AspectRatioAdapter();
        adapter.setListener(this);
        RecyclerView ratioList = new RecyclerView(this);
        ratioList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ratioList.setAdapter(adapter);
        binding.toolbar.addView(ratioList);

        // Only a fresh start opens the picker, so a recreated activity does not open a second one.
        if (savedInstanceState == null) {
            imagePicker.launch("image/*");
        }
    }

    private void onImagePicked(Uri uri) {
        // A null Uri means the picker was cancelled, so the activity closes.
        if (uri == null) {
            finish();
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            binding.cropImageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onRatioSelected(int position) {
        AspectRatio ratio = adapter.getRatio(position);
        // An x of 0 stands for a free ratio and clears the constraint. Otherwise the crop is fixed
        // at x:y, for example 16:9.
        if (ratio.getX() == 0) {
            binding.cropImageView.clearAspectRatio();
        } else {
            binding.cropImageView.setAspectRatio(ratio.getX(), ratio.getY());
        }
        adapter.notifyDataSetChanged();
    }

    private void cropAndReturn() {
        Bitmap cropped = binding.cropImageView.getCroppedImage();
        // With no cropped bitmap, OK does nothing and the screen stays open.
        if (cropped == null) {
            return;
        }
        File dir = new File(getCacheDir(), CropConstants.CACHE_DIR_NAME);
        dir.mkdirs();
        // The timestamp gives each crop its own file, so an earlier result is not overwritten.
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // If writing fails, the activity stays open and sets no result.
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
