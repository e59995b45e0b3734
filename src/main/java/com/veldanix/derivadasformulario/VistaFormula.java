package com.veldanix.derivadasformulario;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdView;

import uk.co.senab.photoview.PhotoViewAttacher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows one formula image chosen by the "idkey" extra, from 1 to 7. The share menu item copies
 * that same image to external storage and offers it to other apps.
 */
public class VistaFormula extends AppCompatActivity {


    /**
     * Set in onCreate and read again when a menu item is picked. An id of 0 or any value outside 1
     * to 7 matches no case in either switch.
     */
    public int selectedFormula = 0;
    public ImageView imageView;
    public AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vista_formula);

        //personaliza actionbar
        ActionBar actionBar = getSupportActionBar();
        //Habilitar ruta up
        actionBar.setDisplayHomeAsUpEnabled(true);
        //definir icono
        actionBar.setIcon(R.mipmap.ic_launcher);

        //mostrar banner
        mAdView = (AdView) findViewById(R.id.ad_view3);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        //registrar dispositivo de prueba
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = adRequestBuilder.build();
        mAdView.loadAd(adRequest);

        //identificar imagen
        imageView = (ImageView) findViewById(R.id.imageView);
        // getExtras() returns null when the intent carries no extras, and this line then throws.
        // Both launching screens always put "idkey". If the key is absent, getInt returns 0.
        selectedFormula = getIntent().getExtras().getInt("idkey"); //Obtener id
        // Each case must use the same drawable as the matching case in onOptionsItemSelected, so
        // the shared file matches the image on screen.
        switch (selectedFormula) {
            case 1:
                imageView.setImageResource(R.drawable.propiedades);
                //levando objeto
                PhotoViewAttacher attacher1 = new PhotoViewAttacher(imageView);
                //actualizar imagen
                attacher1.update();
                break;
            case 2:
                imageView.setImageResource(R.drawable.constante);
                PhotoViewAttacher attacher2 = new PhotoViewAttacher(imageView);
                attacher2.update();
                break;
            case 3:
                imageView.setImageResource(R.drawable.identidad);
                PhotoViewAttacher attacher3 = new PhotoViewAttacher(imageView);
                attacher3.update();
                break;
            case 4:
                imageView.setImageResource(R.drawable.potenciales);
                PhotoViewAttacher attacher4 = new PhotoViewAttacher(imageView);
                attacher4.update();
                break;
            case 5:
                imageView.setImageResource(R.drawable.exponenciales);
                PhotoViewAttacher attacher5 = new PhotoViewAttacher(imageView);
                attacher5.update();
                break;
            case 6:
                imageView.setImageResource(R.drawable.logaritmicas);
                PhotoViewAttacher attacher6 = new PhotoViewAttacher(imageView);
                attacher6.update();
                break;
            case 7:
                imageView.setImageResource(R.drawable.trigonometricas);
                PhotoViewAttacher attacher7 = new PhotoViewAttacher(imageView);
                attacher7.update();
                break;
        }

    }

    //Mostrar menu "share"(compartir)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bar, menu);

        // Returning true makes the inflated menu show in the action bar.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //si elegir "share(compartir)"
        if (id == R.id.action_compartir) {
            // This switch mirrors the one in onCreate. Each id maps to one drawable and one file
            // name under DerivadasData.
            // FileOutputStream makes no folders, so the folder is made here when it is missing.
            new File(Environment.getExternalStorageDirectory(), "DerivadasData").mkdir();
            switch (selectedFormula) {

                case 1:
                    try {
                        //obtener la imagen desde el drawable en un bitmap
                        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.propiedades)).getBitmap();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // The bitmap is encoded as PNG into memory, then streamed
                        // to the file below.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                        //definir bitmap
                        InputStream is = new ByteArrayInputStream(bytes.toByteArray());

                        //Obtener la imagen en la ubicación externa a través del objetivo de la aplicación
                        FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "/DerivadasData/propiedades.png"));

                        // Copies up to 1024 bytes per pass. read returns -1 at the end of the
                        // stream, so the loop stops on anything that is not greater than 0.
                        byte[] buff = new byte[1024];
                        int ch = 0;
                        //leer la imagen, colocarla en un objeto de archivo
                        while ((ch = is.read(buff)) > 0) {
                            out.write(buff, 0, ch);
                        }
                        is.close();
                        out.close();
                    } catch (
                            FileNotFoundException e)

                    {
                        // Errors are only printed. Sharing still goes ahead with whatever is at
                        // the path, which may be a file saved earlier or no file at all.
                        e.printStackTrace();
                    } catch (
                            IOException e)

                    {
                        e.printStackTrace();
                    }
                    // Obtener archivo desde Local Storage y colocarlo en el objeto de archivo
                    File filePathCompartir = new File(Environment.getExternalStorageDirectory() + "/DerivadasData/propiedades.png");
                    //compartir imagen
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // Every case returns, so no case falls through into the next.
                    return EnviarArchivo(share, filePathCompartir, "image/*");

                // Same steps as case 1, using the constante image. Cases 3 to 7 repeat this
                // pattern with their own drawable and file name.
                case 2:
                    try {
                        //Obtener imagen desde drawable y colocarla en un bitmap
                        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.constante)).getBitmap();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                        //definir bitmap
                        InputStream is = new ByteArrayInputStream(bytes.toByteArray());

                        //Obtener la imagen en la ubicación externa a través del objetivo de la aplicación
                        FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "/DerivadasData/constante.png"));
                        //guardar la imagen
                        byte[] buff = new byte[1024];
                        int ch = 0;
                        while ((ch = is.read(buff)) > 0) {
                            out.write(buff, 0, ch);
                        }
                        is.close();
                        out.close();
                    } catch (FileNotFoundException e) {
                        // Errors are only printed. The share below still runs on whatever file is
                        // at the path.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //Obtener archivo desde Storage y colocar en archivo
                    filePathCompartir = new File(Environment.getExternalStorageDirectory() + "/DerivadasData/constante.png");
                    //Compartir imagen
                    share = new Intent(Intent.ACTION_SEND);
                    return EnviarArchivo(share, filePathCompartir, "image/*");
                case 3:
                    try {
                        //Obtener imagen desde drawable y colocarla en un bitmap
                        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.identidad)).getBitmap();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                        //definir bitmap
                        InputStream is = new ByteArrayInputStream(bytes.toByteArray());

                        //Obtener la imagen en la ubicación externa a través del objetivo de la aplicación
                        FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "/DerivadasData/identidad.png"));

                        //guardar la imagen
                        byte[] buff = new byte[1024];
                        int ch = 0;
                        while ((ch = is.read(buff)) > 0) {
                            out.write(buff, 0, ch);
                        }
                        is.close();
                        out.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //Obtener archivo desde Storage y colocar en archivo
                    filePathCompartir = new File(Environment.getExternalStorageDirectory() + "/DerivadasData/identidad.png");
                    //Compartir imagen
                    share = new Intent(Intent.ACTION_SEND);
                    return EnviarArchivo(share, filePathCompartir, "image/*");
                case 4:
                    try {
                        //Obtener imagen desde drawable y colocarla en un bitmap
                        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.potenciales)).getBitmap();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                        //definir bitmap
                        InputStream is = new ByteArrayInputStream(bytes.toByteArray());

                        //Obtener la imagen en la ubicación externa a través del objetivo de la aplicación
                        FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "/DerivadasData/potenciales.png"));

                        //guardar la imagen
                        byte[] buff = new byte[1024];
                        int ch = 0;
                        while ((ch = is.read(buff)) > 0) {
                            out.write(buff, 0, ch);
                        }
                        is.close();
                        out.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //Obtener archivo desde Storage y colocar en archivo
                    filePathCompartir = new File(Environment.getExternalStorageDirectory() + "/DerivadasData/potenciales.png");
                    //Compartir imagen
                    share = new Intent(Intent.ACTION_SEND);
                    return EnviarArchivo(share, filePathCompartir, "image/*");
                case 5:
                    try {
                        //Obtener imagen desde drawable y colocarla en un bitmap
                        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.exponenciales)).getBitmap();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                        //definir bitmap
                        InputStream is = new ByteArrayInputStream(bytes.toByteArray());

                        //Obtener la imagen en la ubicación externa a través del objetivo de la aplicación
                        FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "/DerivadasData/exponenciales.png"));

                        //guardar la imagen
                        byte[] buff = new byte[1024];
                        int ch = 0;
                        while ((ch = is.read(buff)) > 0) {
                            out.write(buff, 0, ch);
                        }
                        is.close();
                        out.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //Obtener archivo desde Storage y colocar en archivo
                    filePathCompartir = new File(Environment.getExternalStorageDirectory() + "/DerivadasData/exponenciales.png");
                    //Compartir imagen
                    share = new Intent(Intent.ACTION_SEND);
                    return EnviarArchivo(share, filePathCompartir, "image/*");
                case 6:
                    try {
                        //Obtener imagen desde drawable y colocarla en un bitmap
                        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.logaritmicas)).getBitmap();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                        //definir bitmap
                        InputStream is = new ByteArrayInputStream(bytes.toByteArray());

                        //Obtener la imagen en la ubicación externa a través del objetivo de la aplicación
                        FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "/DerivadasData/logaritmicas.png"));

                        //guardar la imagen
                        byte[] buff = new byte[1024];
                        int ch = 0;
                        while ((ch = is.read(buff)) > 0) {
                            out.write(buff, 0, ch);
                        }
                        is.close();
                        out.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //Obtener archivo desde Storage y colocar en archivo
                    filePathCompartir = new File(Environment.getExternalStorageDirectory() + "/DerivadasData/logaritmicas.png");
                    //Compartir imagen
                    share = new Intent(Intent.ACTION_SEND);
                    return EnviarArchivo(share, filePathCompartir, "image/*");
                case 7:
                    try {
                        //Obtener imagen desde drawable y colocarla en un bitmap
                        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.trigonometricas)).getBitmap();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                        //definir bitmap
                        InputStream is = new ByteArrayInputStream(bytes.toByteArray());

                        //Obtener la imagen en la ubicación externa a través del objetivo de la aplicación
                        FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "/DerivadasData/trigonometricas.png"));

                        //guardar la imagen
                        byte[] buff = new byte[1024];
                        int ch = 0;
                        while ((ch = is.read(buff)) > 0) {
                            out.write(buff, 0, ch);
                        }
                        is.close();
                        out.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //Obtener archivo desde Storage y colocar en archivo
                    filePathCompartir = new File(Environment.getExternalStorageDirectory() + "/DerivadasData/trigonometricas.png");
                    //Compartir imagen
                    share = new Intent(Intent.ACTION_SEND);
                    return EnviarArchivo(share, filePathCompartir, "image/*");
                // An unknown id reports the item as handled but shares nothing.
                default:
                    return true;
            }
        }

        // Items other than share, such as the Up arrow, go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps the file in a content URI and opens the system chooser. The authority string must
     * equal the FileProvider authority declared for the app. The file must also sit under a path
     * that provider exposes, or getUriForFile throws IllegalArgumentException. Every caller passes
     * a new File, so the false branch is not reached from this class.
     */
    private boolean EnviarArchivo(Intent share, File filePathCompartir, String tipo) {
        //Compartir archivo a través del FileProvider
        if (filePathCompartir != null) {
            share.setType(tipo);
            Uri uri = FileProvider.getUriForFile(this, "com.veldanix.derivadasformulario.provider", filePathCompartir);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // The chooser lets the user pick the receiving app each time instead of using a saved
            // default.
            startActivity(Intent.createChooser(share, "Compartir con..."));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // The null check covers the case where onCreate stopped before mAdView was assigned.
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad view is resumed only after super.onResume has run.
        if (mAdView != null) {
            mAdView.resume();
        }
    }

}
