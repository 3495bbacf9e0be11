/*
 * Keeps one process-wide holder for the engine, activity, camera and buffer manager, plus the
 * textures, font and two sounds the scenes use. prepareManager stores the engine objects, and
 * every BaseScene copies them in its constructor. loadResources creates the art, font and sounds
 * from those objects, so it must run after prepareManager. The sounds are static fields, while
 * everything else lives on the single instance.
 */
package com.mellevio.moneyrain.resources.manager;

import android.graphics.Color;
import android.graphics.Typeface;

import com.mellevio.moneyrain.GameActivity;

import static org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Holds the engine, the camera and the art, font and sounds that the scenes share. */
public class ResourcesManager {

	private static final ResourcesManager INSTANCE = new ResourcesManager();

	/**
	 * Static, unlike the other assets, and null until loadResources has run.
	 */
	public static Sound lose;
	public static Sound coin;

	public Engine engine;
	public GameActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;

	/**
	 * Null until loadResources runs; scenes built earlier would get null regions.
	 */
	public ITextureRegion game_background_region, play_region;
	public ITextureRegion piece_001_region, piece_005_region, piece_010_region, piece_025_region, piece_050_region, piece_100_region;
	public Font font;

	public void loadResources() throws IOException {
		// All eight images share this one 512x512 atlas. The two numbers after each path place the
		// image inside the atlas, so a new image needs free space there, within 512 on both axes.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(engine.getTextureManager(), 512, 512);
		game_background_region = createFromAsset(atlas, activity, "gfx/background.png", 0, 0);
		play_region = createFromAsset(atlas, activity, "gfx/play.png", 0, 192);
		piece_001_region = createFromAsset(atlas, activity, "gfx/piece_001.png", 112, 0);
		piece_005_region = createFromAsset(atlas, activity, "gfx/piece_005.png", 176, 0);
		piece_010_region = createFromAsset(atlas, activity, "gfx/piece_010.png", 240, 0);
		piece_025_region = createFromAsset(atlas, activity, "gfx/piece_025.png", 112, 64);
		piece_050_region = createFromAsset(atlas, activity, "gfx/piece_050.png", 176, 64);
		piece_100_region = createFromAsset(atlas, activity, "gfx/piece_100.png", 240, 64);
		// Called only after every region has been placed in the atlas.
		atlas.load();

		// The text size is a 24th of the camera height, so a 1280-unit camera gives text about 53
		// units tall.
		font = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), 512, 512, Typeface.DEFAULT_BOLD, camera.getHeight() / 24, Color.WHITE);
		font.load();

		// Paths are relative to the app's assets, and a missing file throws IOException out of
		// loadResources.
		lose = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mfx/lose.wav");
		coin = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mfx/coin.wav");
	}

	public static void prepareManager(Engine engine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom) {
		INSTANCE.engine = engine;
		INSTANCE.activity = activity;
		INSTANCE.camera = camera;
		INSTANCE.vbom = vbom;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}
}
