package com.veldanix.derivadasformulario;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import b.b.k.h;

import c.b.b.a.a.d_2;

import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * Entry screen. The first button opens VistaFormula with id 1, and the second opens the Formulario
 * list. It also prepares the folder that VistaFormula saves shared images into.
 */
public class MainActivity extends h {
    public Button elementButton1, elementButton2;
    public TextView titleView;
    public int selectedFormula = 0;

    public AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //personaliza ActionBar
        b.b.k.a_2 actionBar = q();
        // Habilitar ActionBar nativoUp mostrar flecha
        actionBar.h(true);
        //Definir icono que aparecerá al lado del título
        actionBar.i(R.mipmap.ic_launcher);

        //Lógica para solicitar permiso WRITE_EXTERNAL_STORAGE
        if (b.f.e.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // si se debe mostrar una explicación, se solicita el permiso también aquí
            if (b.f.d.a_2.k(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                b.f.d.a_2.j(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
            b.f.d.a_2.j(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }

        mAdView = (AdView) findViewById(R.id.ad_view1);
        d_2.a_2 adRequestBuilder = new d_2.a_2();
        //registrar dispositivo de prueba
        adRequestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        d_2 adRequest = adRequestBuilder.b();
        mAdView.b(adRequest);
        // VistaFormula writes its share images into this folder. FileOutputStream does not create
        // missing parent folders, so the folder has to exist before any share.
        File dir = new File(Environment.getExternalStorageDirectory() + "/DerivadasData");
        if (!dir.isDirectory()) {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/DerivadasData");
            // mkdir creates only the last path segment, and its result is not checked.
            myDir.mkdir();
        } else {
            // The toast appears only when the folder already existed. On the run that creates it,
            // nothing is shown.
            Toast.makeText(getApplicationContext(), "BIENVENIDO", Toast.LENGTH_SHORT).show();

        }

        //definir elementos
        elementButton1 = (Button) findViewById(R.id.elemento1);
        elementButton2 = (Button) findViewById(R.id.elemento2);
        titleView = (TextView) findViewById(R.id.tv_titulo1);
        // Crear fuente
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/cambria.ttf");
        titleView.setTypeface(font);
        elementButton1.setTypeface(font);
        elementButton2.setTypeface(font);

        // Abrir actividad "VistaFormula"
        elementButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id 1 belongs to this button only. Formulario sends 2 to 7.
                selectedFormula = 1;
                Intent intent = new Intent(getApplicationContext(), VistaFormula.class);
                intent.putExtra("idkey", selectedFormula);
                startActivity(intent);
            }
        });
        elementButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formulario needs no extras, so none are added.
                Intent intent = new Intent(getApplicationContext(), Formulario.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where onCreate stopped before mAdView was assigned.
        if (mAdView != null) {
            mAdView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad view is resumed only after super.onResume has run.
        if (mAdView != null) {
            mAdView.c();
        }
    }

}
