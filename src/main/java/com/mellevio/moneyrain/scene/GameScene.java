/*
 * Runs one round of a falling-coin tapping game and then its score bookkeeping. An update handler
 * spawns coins of random value above the screen, moves every active coin down each frame, and ends
 * the round once any coin passes the bottom edge. The touch listener scores coins hit by a release
 * and, once the round is over, opens a share chooser on press. Both sides share the parallel money
 * and moneyInt arrays. On the first frame after the round ends, the handler reads and rewrites
 * high and total scores in files on external storage and shows them on the HUD. Thirty frames
 * after the round ends it returns to the menu.
 */
package com.mellevio.moneyrain.scene;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Parcelable;

import com.google.analytics.tracking.android.MapBuilder;
import com.mellevio.moneyrain.GameActivity;
import com.mellevio.moneyrain.R;
import com.mellevio.moneyrain.resources.manager.ResourcesManager;
import com.mellevio.moneyrain.scene.base.BaseScene;
import com.mellevio.moneyrain.scene.manager.SceneManager;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class GameScene extends BaseScene implements IOnSceneTouchListener {

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private HUD gameHUD;
	private Text scoreText;
	private Text highScoreText;
	private Text totalScoreText;
	/**
	 * Counts update frames after the round ends; the menu is loaded when it reaches exactly 30.
	 */
	private int deadTimer = 0;
	private int score = 0;
	/**
	 * Filled from the score files when the round ends and used in the share message; both stay 0
	 * until then.
	 */
	int highScore = 0;
	int totalScore = 0;

	/**
	 * Parallel slots: money[i] is the sprite and moneyInt[i] its value (1, 5, 10, 25, 50 or 100),
	 * where 0 marks the slot as inactive.
	 */
	final Sprite money[] = new Sprite[16];
	final int moneyInt[] = new int[16];

	/**
	 * Stored as fractions of the camera size and updated on move and release events. The release
	 * handler tests hits against the release position.
	 */
	private double touchX = -1;
	private double touchY = -1;

	/**
	 * ready and start become true together on the first update, dead when a coin falls off, and
	 * scoreDisplay keeps the end-of-round work to a single frame.
	 */
	private boolean ready = false;
	private boolean start = false;
	private boolean dead = false;
	private boolean firstFrame = true;
	private boolean scoreDisplay = true;

	// ---------------------------------------------
	// METHODS FROM SUPERCLASS
	// ---------------------------------------------

	private void createBackground() {
		// Full-camera background whose preDraw turns on dithering before the texture is drawn.
		attachChild(new Sprite(0, 0, camera.getWidth(), camera.getHeight(),
				resourcesManager.game_background_region, vbom) {
					@Override
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);
						pGLState.enableDither();
					}
				});
	}

	@Override
	public void createScene() {
		createBackground();
		createHUD();
		setOnSceneTouchListener(this);

		registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				
				// First update builds all 16 sprites, sized from 150 px in a 1080x1920 layout; a
				// 720x1280 camera gives 100x100 sprites at y = -100. Only slot 1 starts active,
				// worth 1, at y = -540/1920 of the height (-360 at 1280).
				if (!ready) {
					for (int i = 0; i < 16; i++) {
						money[i] = new Sprite(0, -(camera.getHeight()*150)/1920, (camera.getWidth()*150)/1080, (camera.getHeight()*150)/1920, resourcesManager.piece_001_region, vbom);
						engine.getScene().attachChild(money[i]);
					}

					moneyInt[1] = 1;
					money[1].setPosition(
							(float) (Math.random() * (camera.getWidth() - money[1]
									.getWidth())), -(camera.getHeight()*540)/1920);

					ready = true;
					start = true;
				}

				if (start && !dead && ready) {
					// Per-frame spawn chance is score/10000: score 500 spawns on about 5% of
					// frames, and 10000 or more spawns every frame.
					if (Math.random() * 10000 <= score) {

						for (int i = 0; i < 16; i++) {
							if (moneyInt[i] == 0) {
								// Value odds from num in [0,100): 1 about 50%, 5 25%, 10 15%, 25
								// 5%, 50 4%, 100 about 1%.
								double num = Math.random() * 100;
								if (num > 50) {
									moneyInt[i] = 1;
									money[i].setTextureRegion(resourcesManager.piece_001_region);
								} else if (num > 25) {
									moneyInt[i] = 5;
									money[i].setTextureRegion(resourcesManager.piece_005_region);
								} else if (num > 10) {
									moneyInt[i] = 10;
									money[i].setTextureRegion(resourcesManager.piece_010_region);
								} else if (num > 5) {
									moneyInt[i] = 25;
									money[i].setTextureRegion(resourcesManager.piece_025_region);
								} else if (num > 1) {
									moneyInt[i] = 50;
									money[i].setTextureRegion(resourcesManager.piece_050_region);
								} else {
									moneyInt[i] = 100;
									money[i].setTextureRegion(resourcesManager.piece_100_region);
								}
								// The x range subtracts only 30% of the sprite width, so a coin
								// can start up to 70% past the right edge.
								money[i].setPosition(
										(float) (Math.random() * (camera.getWidth() - money[i]
												.getWidth() * 0.3)), -(camera.getHeight()*540)/1920);
								// Stops after the first free slot is filled; with all 16 slots
								// active nothing spawns this frame.
								i = 16;
							}
						}
					} else {
						// A zero value sum means no active coin, so slot 1 is reactivated with
						// value 1 to keep something falling.
						int c = 0;
						
						for (int i = 0; i < 16; i++) {
							c += moneyInt[i];
						}
						
						if (c == 0) {
							moneyInt[1] = 1;
							money[1].setPosition(
									(float) (Math.random() * (camera.getWidth() - money[1]
											.getWidth() * 0.3)), -(camera.getHeight()*540)/1920);
						}
						
					}
					
					// Speed is per frame, not scaled by elapsed time: at 1280 px height a coin
					// moves about 6.67 px per frame, so one starting at -360 needs about 246
					// frames to cross the bottom.
					float moveY = camera.getHeight() / 192;
					
					for (int i = 0; i < 16; i++) {
						if (moneyInt[i] != 0) {
							money[i].setY(money[i].getY() + moveY);
							
							// A coin whose top passes the bottom edge ends the round; after that
							// this block stops moving coins.
							if (money[i].getY() > camera.getHeight()) {
								dead = true;
							}
						}
					}

				}
				
				if (dead) {
					if (scoreDisplay) {
						ResourcesManager.lose.play();
						
						String temp = "";
						// mkdirs and createNewFile ensure the folder and an empty file exist,
						// leaving existing content untouched.
						File folder = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "moneyrain");
						File file = new File(Environment.getExternalStorageDirectory()+File.separator+"moneyrain"+File.separator+"max");
						try {
					        folder.mkdirs();
					        file.createNewFile();
					    } catch (IOException e1) {
							e1.printStackTrace();
						}
						try {
					        FileInputStream fis = new FileInputStream(file);
					        
					        int c;
					        // Reads the file one byte at a time, treating each byte as a character
					        // of the decimal text.
					        while((c = fis.read()) != -1){
					           temp = temp + Character.toString((char)c);
					        }
					        if (temp != "") {
					        	highScore = Integer.parseInt(temp);
					        }
					        fis.close();
					    } catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						
						// Writes the file only when this round ties or beats the stored best, and
						// pushes the value to the menu scene.
						if (score >= highScore) {
							try {
						        FileOutputStream fOut = new FileOutputStream(file);
						        
						        fOut.write(Integer.toString(score).getBytes());
						        fOut.close();
						        MainMenuScene.setHighScore(score);
						        highScore = score;
						    } catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						
						temp = "";
						File file2 = new File(Environment.getExternalStorageDirectory()+File.separator+"moneyrain"+File.separator+"total");
						try {
					        folder.mkdirs();
					        file2.createNewFile();
					    } catch (IOException e1) {
							e1.printStackTrace();
						}
						
						try {
					        FileInputStream fis = new FileInputStream(file2);
					        
					        int c;
					        while((c = fis.read()) != -1){
					           temp = temp + Character.toString((char)c);
					        }
					        if (temp != "") {
					        	totalScore = Integer.parseInt(temp);
					        }
					        fis.close();
					    } catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						
						try {
					        // Running total across rounds: a stored 120 plus a score of 35 writes
					        // 155.
					        totalScore += score;
							FileOutputStream fOut = new FileOutputStream(file2);
					        
					        fOut.write(Integer.toString(totalScore).getBytes());
					        fOut.close();
					        MainMenuScene.setTotalScore(totalScore);
					    } catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

						// The placeholder digits size the text for later setText calls, and the x
						// position is then recentred from the measured width.
						highScoreText = new Text(camera.getWidth() / 2,
								(float) (camera.getHeight() * 0.2), resourcesManager.font,
								activity.getResources().getString(R.string.high_score) + " : " + "0123456789",
								vbom);
						highScoreText.setText(activity.getResources().getString(R.string.high_score) + " : " + highScore);
						highScoreText.setX(camera.getWidth() / 2 - highScoreText.getWidth()/2); 
						
						totalScoreText = new Text(camera.getWidth() / 2,
								(float) (camera.getHeight() * 0.3), resourcesManager.font,
								activity.getResources().getString(R.string.total_score) + " : " + "0123456789",
								vbom);
						totalScoreText.setText(activity.getResources().getString(R.string.total_score) + " : " + totalScore);
						totalScoreText.setX(camera.getWidth() / 2 - totalScoreText.getWidth()/2); 

						gameHUD.attachChild(highScoreText);
						gameHUD.attachChild(totalScoreText);
						
						// Sends an analytics event in the "Score" category with this round's score
						// in the label.
						GameActivity.tracker.send(MapBuilder
								.createEvent("Score",
										"Difficulty : Money Rain",
										"Score : "
												+ Integer.toString(score), null)
								.build());
						
						AdBuddiz.showAd(activity);


						scoreDisplay = false;
					}
				}
				
				// deadTimer keeps counting past 30, so the equality check loads the menu once.
				if (dead) {
					deadTimer++;
					if (deadTimer == 30) {
						SceneManager.getInstance().loadMenuScene(engine);
					}
				}

			}

			@Override
			public void reset() {
			}

		});
	}

	@Override
	public void onBackKeyPressed() {
		// Leaves the round at any time, with no score saving.
		SceneManager.getInstance().loadMenuScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {
		// Detaches the HUD so the score texts do not appear over the next scene, then recentres
		// the camera.
		camera.setHUD(null);
		camera.setCenter(camera.getWidth() / 2, camera.getHeight() / 2);
	}

	// ---------------------------------------------
	// GAME LOGIC
	// ---------------------------------------------

	public void addToScore(double winScore) {
		// The compound assignment truncates winScore to an int; callers pass coin values, which
		// are whole numbers.
		score += winScore;
		scoreText.setText("Score: " + score);
	}

	private void createHUD() {
		gameHUD = new HUD();

		// CREATE SCORE TEXT
		scoreText = new Text((float) (camera.getWidth() * 0.025),
				(float) (camera.getHeight() * 0.025), resourcesManager.font,
				"Score: 0123456789", vbom);
		scoreText.setText("Score: 0");
		gameHUD.attachChild(scoreText);

		camera.setHUD(gameHUD);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Presses only matter after the round ends, for sharing; coin hits are judged on release.
		if (pSceneTouchEvent.isActionDown()) {
			if (dead) {
				List<Intent> targetedShareIntents = new ArrayList<Intent>();

				String message = activity.getResources().getString(R.string.share_part_1) + " " + Integer.toString(totalScore) + " " + 
								 activity.getResources().getString(R.string.share_part_2) + " " + Integer.toString(highScore) + " " +
								 activity.getResources().getString(R.string.share_part_3);
				
				// Up to three share targets are found by name; the first becomes the chooser's
				// main intent and the rest are offered as initial intents.
				Intent facebookIntent = getShareIntent("facebook", "Rain Money", message);
				if(facebookIntent != null) targetedShareIntents.add(facebookIntent);

				Intent twitterIntent = getShareIntent("twitter", "Rain Money", message);
				if(twitterIntent != null) targetedShareIntents.add(twitterIntent);

				Intent gmailIntent = getShareIntent("gmail", "Rain Money", message);
				if(gmailIntent != null) targetedShareIntents.add(gmailIntent);

				// nothing opens when no matching share app is installed
				if (!targetedShareIntents.isEmpty()) {
					Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Delen");

					chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));

					activity.startActivity(chooserIntent);
				}
			}
		} else if (pSceneTouchEvent.isActionUp()) {
			touchX = pSceneTouchEvent.getX() / camera.getWidth();
			touchY = pSceneTouchEvent.getY() / camera.getHeight();
			// Converts the release position back to pixels and checks it against each active
			// coin's bounds, edges included. A hit scores the coin and parks it above the screen.
			for (int i = 0; i < 16; i++) {
				if (moneyInt[i] != 0) {
					if ((int) (touchX * camera.getWidth()) >= (int) money[i].getX()
							&& (int) (touchX * camera.getWidth()) <= (int) (money[i]
									.getX() + money[i].getWidth())
							&& (int) (touchY * camera.getHeight()) >= (int) money[i]
									.getY()
							&& (int) (touchY * camera.getHeight()) <= (int) (money[i]
									.getY() + money[i].getHeight())) {
						ResourcesManager.coin.play();
						addToScore(moneyInt[i]);
						moneyInt[i] = 0;
						// Parking x at 0 is harmless because a spawn or the slot-1 restart sets a
						// fresh position.
						money[i].setPosition(0, -(camera.getHeight()*540)/1920);
					}
				}
			}
		} else if (pSceneTouchEvent.isActionMove()) {
			touchX = pSceneTouchEvent.getX() / camera.getWidth();
			touchY = pSceneTouchEvent.getY() / camera.getHeight();
		}
		// Returns false so the event is never reported as consumed.
		return false;
	}

	/**
	 * Queries activities that handle plain-text ACTION_SEND, takes the first whose package or
	 * activity name contains type, and pins the intent to that package with subject and text;
	 * returns null when nothing matches.
	 */
	private Intent getShareIntent(String type,String subject,String text)
	{
		boolean found = false;
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");

		// gets the list of intents that can be loaded.
		List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(share, 0);
		System.out.println("resinfo: " + resInfo);
		if (!resInfo.isEmpty()){
			for (ResolveInfo info : resInfo) {
				// Only the installed names are lowercased, so type must be given in lower case to
				// match.
				if (info.activityInfo.packageName.toLowerCase().contains(type) || 
						info.activityInfo.name.toLowerCase().contains(type) ) {
					share.putExtra(Intent.EXTRA_SUBJECT,  subject);
					share.putExtra(Intent.EXTRA_TEXT,     text);
					share.setPackage(info.activityInfo.packageName);
					found = true;
					break;
				}
			}
			if (!found)
				return null;

			return share;
		}
		return null;
	}
}
