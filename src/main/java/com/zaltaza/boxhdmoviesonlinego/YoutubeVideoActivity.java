package com.zaltaza.boxhdmoviesonlinego;

import androidx.appcompat.app.AppCompatActivity;

/** A screen that the app opens by intent; its content is not part of this code. */
public class YoutubeVideoActivity extends AppCompatActivity {
}
