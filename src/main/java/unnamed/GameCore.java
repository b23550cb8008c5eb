/*
 * Runs a game as its central controller: it opens two record stores (level progress and settings),
 * reads the episode list and each episode's level list from resources, loads every image and
 * builds all screens, then moves the Display between them. Starting a level clears the shared
 * static map state, then decodes a binary map file into four ObjectGrid layers plus the mapObjects
 * and tiles arrays, with createTile dispatching each placed object by its type byte. Music goes
 * through one static Player that is always stopped before another starts. The constructor's order
 * matters: instance is set first, the stores open before episodes load, and images load before
 * tileSize is read.
 */
package unnamed;

import Kernel.Midlet;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class GameCore{
	
	/**
	 * Set by the constructor before anything else; openMidi reads it to reach the class's
	 * resources, so music cannot play before a GameCore exists.
	 */
	public static GameCore instance;

	//Массив спрайтов для хранения загруженных моделей
	public static Sprite[] mapObjects;
	
	//Объекты weap и subWeap будут помещены здесь  
	public static ObjectGrid[] mapLayers;

	/**
	 * Each colour list is replaced with an empty Vector in resetLevelState on every level start,
	 * so nothing carries over between levels.
	 */
	public static Vector redDoors;

	public static Vector greenDoors;
	
	public static Vector blueDoors; 
	
	public static Vector yellowDoors;
	
	public static Vector purpleDoors;
	
	//Masiv tiles
	public static Piece[] tiles;
	
	public static int clearColor = 11322588;
	
	public static int keyMapperType=0;
	

	/**
	 * Built once during class initialisation from keyMapperType's starting value; a later change
	 * to keyMapperType does not rebuild it.
	 */
	public static KeyMapper keyMapper = KeyMapper.create(keyMapperType);
	
	/**
	 * Resource folder prefix for type_game.txt, the maps.txt lists and map files; startLevel's
	 * local variable of the same name does not change it.
	 */
	private String mapPath = "/map/"; 
	
	
	/**
	 * Floor pieces under type 2 objects, collected in createTile in load order and reset to empty
	 * on every level start.
	 */
	public static Vector tileList;
	
	//массив изображений
	public static Image[] images;
	
	//Ширина и высота карты
	public static int mapWidth, mapHeight;
	
	//Размер спрайтов
	public static int tileSize;
	
	/**
	 * Created only by a type 3 object in the map; resetLevelState stops it and sets it to null, so
	 * code reading it must expect null.
	 */
	public static Config plumber;

	

	public static int frameDelay = 30;

	/**
	 * Level index passed to startLevel; resetGame marks this level as passed.
	 */
	public static int levelIndex;
	
	public ItemAnimator water;
	
	public Layout board;
	
	//Отображение главного меню
	public MenuScreen menuScreen;
	
	
	private BaseScreen mainMenuScreen;

	private BaseScreen nextLevelScreen;
	
	private BaseScreen mapScreen;
	
	private BaseScreen confirmScreen;
	
	private BaseScreen levelsScreen;
	
	private BaseScreen helpScreen;
	
	private BaseScreen episodeEndScreen;
	
	private BaseScreen gameMenuScreen;

	private BaseScreen loadScreen;
	
	private BaseScreen exitScreen;
	
	private BaseScreen optionsScreen;
	
	public BaseScreen hintScreen;
	


	
	
	private Display display = null;

	
	/**
	 * Starts at 2, a value matching neither 0 (menu) nor 1 (game), so the first setState call is
	 * never skipped as a repeat.
	 */
	private int currentState = 2;
	
	public Midlet midlet;
	
	public KeyHandler keyHandler = null;
	
	//Текущий уровень
	public boolean levelActive = false;
	
    private RecordStore stateStore = null;
    private RecordStore settingsStore = null;
	
	
    /**
     * initStore compares its argument to these two fields with ==, so only calls that pass these
     * very String objects get a seed record.
     */
    private String levelStoreName = "StoredLeve114";
    private String optionStoreName = "Option114";
    
    /**
     * Length of the settings record: byte 0 is the sound flag and byte 2 the hints flag; byte 1 is
     * neither read nor written here.
     */
    public int recordSize = 3;
    
    private static boolean soundEnabled;
    
    public static boolean showHints = true;
	
    public static boolean fullScreen = true;
	
    /**
     * Opens the store, creating it if absent; on any record store error it returns null and does
     * not throw.
     */
    private static RecordStore openStore(String nameStore) {
    	
    	RecordStore storeWork = null;
    	try {
			storeWork = RecordStore.openRecordStore(nameStore,true);
		} catch (RecordStoreNotFoundException e1) {
			storeWork = null;
		} catch (RecordStoreException e1) {
			storeWork = null;
		}
		
		return storeWork;
    }  
    
    /**
     * Opens without creating, so an existing store keeps its data; only a missing store goes
     * through initStore, which creates it and adds record 1, the id every read and write here
     * uses.
     */
    private RecordStore openOrCreateStore(String nameStore) {
    	
    	RecordStore storeWork = null;
    	try {
    	    storeWork = RecordStore.openRecordStore(nameStore, false);
    	} catch (RecordStoreNotFoundException e2) {
    		storeWork = initStore(nameStore);
    	} catch (RecordStoreException e) {
    		storeWork = null;
    	}
		
		return storeWork;
    } 
    
    /**
     * Seeds record 1: the level store gets one zero byte (episode 0 selected, no level values);
     * the settings store gets three bytes with sound off and hints on.
     */
    private RecordStore initStore(String nameStore){

    	byte[] news=null;
    	RecordStore recStore = openStore(nameStore);
    	
    	if(nameStore==levelStoreName){
    		
			news = new byte[1];
			news[0] = 0;
			addRecord(recStore, news);
			
    	}

    	if(nameStore==optionStoreName){
    		
			news = new byte[recordSize];
			news[2] = 1;
			addRecord(recStore, news);
			
    	}	
    	return recStore;
	}

    
    /**
     * Returns the three-byte settings record, or null if reading record 1 fails.
     */
    public final byte[] readSettings(){
    	
    	return readRecord(settingsStore, 1);
    }
    
    /**
     * Any record store failure prints its stack trace and gives null instead of throwing.
     */
    private static byte[] readRecord(RecordStore strRec, int num){

    	byte[] whatRead = null;
        try {
            whatRead = strRec.getRecord(num);
        } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
            whatRead = null;
        } catch (InvalidRecordIDException e) {
            e.printStackTrace();
            whatRead = null;
        } catch (RecordStoreException e) {
            e.printStackTrace();
            whatRead = null;
        }
		
    	return whatRead;
	}  
    
    /**
     * Appends data as a new record; failures are printed and not passed on, so the caller cannot
     * tell whether it worked.
     */
    private static void addRecord(RecordStore recStore, byte[] data) {
    	
        try {
        	
            recStore.addRecord(data, 0, data.length);
            
        } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
        } catch (RecordStoreFullException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Overwrites record num with the whole array; errors are printed and dropped.
     */
    private static void writeRecord(RecordStore recStore, int num, byte[] data) {
    	
        try {
        	
            recStore.setRecord( num, data, 0, data.length );
            
        } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
        } catch (InvalidRecordIDException e) {
            e.printStackTrace();
        } catch (RecordStoreFullException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }

    }
    
    public final void writeSettings(byte[] data){
    	
    	writeRecord(settingsStore, 1 , data);
    	
    }

	// сохраняем выбранный эпизод и состояние уровней.
	private void saveState() {

		// Layout read back by loadEpisodes: byte 0 is the selected episode index, and from byte 1
		// on come the bytes of episodes.toBytes(), one value per item, restored with
		// setItemValue(i - 1).
		byte[] prepData =new byte[episodes.size()+1];
		
		System.arraycopy(episodes.toBytes(), 0, prepData, 1, episodes.toBytes().length);
	
		prepData[0]=(byte)episodes.selectedIndex;
		
		try{
			
            stateStore.setRecord(1, prepData, 0, prepData.length);

        }catch (InvalidRecordIDException e){
        	
        	System.out.println("InvalidRecordIDException:не верный id"+e);
            
        }catch (RecordStoreFullException e){
        	
        	System.out.println("RecordStoreFullException:");
            
        }catch(RecordStoreNotOpenException e){
        	
        	System.out.println("RecordStoreNotOpenException:");
            
        }catch (RecordStoreException e){
        	
        	System.out.println("RecordStoreException:"+e);
            
        }

	}
			
	/**
	 * Sets Layout.scale to a quarter of the tile width for the three known sizes: 16 gives 4, 24
	 * gives 6, 32 gives 8; any other width falls back to 4.
	 */
	private static void setTileScale() {
		
		switch (tileSize) {
			
		case 16:
			Layout.scale = 4;
			break;
			
		case 24:
			Layout.scale = 6;
			break;
			
		case 32:
			Layout.scale = 8;
			break;
			
		default:
			Layout.scale = 4;
			break;
		}
		
	}

	/**
	 * soundEnabled must be set before playDefaultMidi, since playMidi stops the current track and
	 * starts a new one only when sound is on; turning sound off here therefore also silences music
	 * already playing.
	 */
	public final void applySettings(byte[] stuff) {
		
		soundEnabled = stuff[0] != 0;
		
		playDefaultMidi();
		
		showHints = stuff[2] != 0;
		
	}	
	
	public static Player player;
	/**
	 * Stays 0 here, so playCurrentMidi always uses slot 0 of a one-slot array holding midiTrack.
	 */
	private int midiIndex = 0;
	/**
	 * Track number 1 to 3 for openMidi, picked at random in startLevel.
	 */
	public int midiTrack = 1;
	public static long tickMillis = 20L;
    
    /**
     * Index 1 and 2 give the two game tracks and 3 the menu track; any other index falls back to
     * the first game track. Returns null if the resource is missing.
     */
    private static InputStream openMidi(int index) {
    
    	InputStream midi = null;
		System.out.println("getMidiStream:"+index);
    	
		 switch (index) {
         
         case 1:
             midi = instance.getClass().getResourceAsStream("/sound/Game_1.mid"); 
				
             break;
         case 2:
             midi = instance.getClass().getResourceAsStream("/sound/Game_2.mid");
             break;        
         case 3:
             midi = instance.getClass().getResourceAsStream("/sound/Menu_and_game.mid"); 
             break;        
		 default:
            midi = instance.getClass().getResourceAsStream("/sound/Game_1.mid"); 
            break;
         }
        return midi;
    }
    
	
    /**
     * slots[type] picks the track through openMidi, and the listener gets the same type and slots.
     * After stopping the old player it returns with nothing playing if sound is off. Media or IO
     * failures are printed, and the player field may then hold a player that never started.
     */
    public static void playMidi(int type, int[] slots) {
        
    	stopMidi();
    	if (!soundEnabled) return;
    	
		try {
			
			player = Manager.createPlayer(openMidi(slots[type]), "audio/midi");
			
			player.addPlayerListener(
										new MidiTrackListener(type, slots) //проверка состояния нашего плеера в кор гейм.
									);
			player.prefetch();
			player.start();
			
		} catch (IOException e) {
		
			e.printStackTrace();
			
		} catch (MediaException e) {
		
			e.printStackTrace();
			
		}
		
	}

    /**
     * player is cleared only after stop and close both succeed; if either throws, the field keeps
     * the old reference.
     */
    public static void stopMidi() {
    	
        if (player != null) {
        	
            try {
            	
                player.stop();
                player.close();
                player = null;
                
            } catch (MediaException e) {
            	
            	e.printStackTrace();
            	
            } catch (Exception e) {
            	
            	e.printStackTrace();
            }
        }
        
    }
	
    
	/**
	 * Plays track 3, the menu track, from a one-slot array.
	 */
	private static void playDefaultMidi() { 
		
		playMidi(0, new int[] {3});
		
	}

	private void playCurrentMidi() {
		
    	int[] slots = new int[] {midiTrack};
		playMidi(midiIndex, slots);
		
	}
	
    /**
     * A repeated state is ignored, so returning to the board while already in state 1 does not
     * restart the game track. State 0 plays the menu track and state 1 the current game track;
     * other values only record the state.
     */
    private void setState(int newState) {
    	
        if (currentState == newState) return;
        currentState = newState;
    	
		switch (currentState) {
		
		case 0:
			playDefaultMidi();
			break;
		//игра
		case 1:
			playCurrentMidi();
			break;
		
		default:
			break;
		}
		
	}

	
	  /*Функция инициализации
	  - инициализируются сцены, меню, 
	  - устанавливаются стартовые значения переменных*/

	public GameCore(Display display, Midlet midlet) {
		
		// Set first because openMidi, reached through applySettings below, uses instance.
		instance=this;
		
		// Both stores must be open before loadEpisodes, which reads record 1 of the state store to
		// restore the selected episode and level values.
		stateStore = openOrCreateStore(levelStoreName);
		settingsStore = openOrCreateStore(optionStoreName);
		
		loadEpisodes();
		
		this.midlet = midlet;
		//загрузка изображений
		loadImages();

		//Запуск главного меню
		menuScreen = new MenuScreen();

		this.display = display;
		display.setCurrent(menuScreen);
		
			try {
				
				// Keeps menuScreen on display for half a second before the remaining screens are
				// built.
				Thread.sleep(500);
				
			} catch (InterruptedException e) {
				
				e.printStackTrace();
				
			}
		
		// The tile size comes from the width of the first floor image, so loadImages must run
		// first; setTileScale then derives Layout.scale from it.
		tileSize = images[0].getWidth();

		board = new Layout(this);
		
		keyHandler = new KeyHandler(this);
		
		setTileScale();
		
		water = new ItemAnimator();
		
		mainMenuScreen = new PauseScreen(this, 5);
		
		gameMenuScreen = new MenuList(this, 6);
		System.out.println("Endinitmenu");
		 optionsScreen = new HelpScreen(this);
		 
		new InitScreen(this);
		
		loadScreen = new MenuScreen2(this);
		
		exitScreen = new ResultScreen(this);

		helpScreen = new HeaderScreen(this, 1);
		
		hintScreen = new ContinueScreen(this);
		episodeEndScreen = new LogoScreen(this, 1);

		nextLevelScreen = new PopupScreen(this);

		mapScreen = new PressKeyScreen(this);
		
		confirmScreen = new ConfirmScreen(this, 2);
		
		levelsScreen = new EndScreen(this, 4, episodes);

		// Applying settings starts or stops menu music. showMainMenu then moves the state from 2
		// to 0, which restarts the menu track.
		applySettings(readSettings());
		
		showMainMenu();
		
	}

	private void showEpisodeEnd() {
		display.setCurrent(episodeEndScreen);
	}

	private void showResult() {
		
		display.setCurrent(new ResultView(this));
		
	}

	/**
	 * Resumes the board while a level is active; otherwise it asks episodes for the next level and
	 * starts it, and at -1 (no next level) it only logs.
	 */
	public final void advanceLevel() {

		if (levelActive) {
			
			showGameScreen();
			
		} else {
			
			int levelCode;
			
			if ((levelCode = episodes.nextLevel()) == -1) {
				
				System.out.println("End Episode");
				
			} else {
				
				startLevel(episodes.selectedIndex, levelCode);
				
			}
			
		}
		
	}
	
	public final void showHelp(){
		
		display.setCurrent(helpScreen);
		
	}
	
	/**
	 * Changes state before showing the screen, so the menu track starts and the HUD and animators
	 * are reset. After any level has started, mainMenuScreen refers to the in-game menu list (see
	 * startLevel).
	 */
	public final void showMainMenu() {
		
		new GameHolder(this);

		setState(0);
		
		resetHud();
		
		display.setCurrent(mainMenuScreen);
		
	}

	public final void showLevels(){
		
		((EndScreen) levelsScreen).reset();
		
		display.setCurrent(levelsScreen);
		
	}
	
	/**
	 * setState(1) restarts nothing if the game was already active. Animators start again only when
	 * the board is not paused and cursorMode is set.
	 */
	public final void showGameScreen() {
		
		new GameHolder2(this);
		
		setState(1);
		
		display.setCurrent(board);
		
		board.update();
		
		if (!board.paused && board.cursorMode) ItemAnimator.startAll();
		
	}
	
	public final void showOptions(){
		
		display.setCurrent(optionsScreen);
		
	}
	
	public final void showConfirm(){
		
		display.setCurrent(confirmScreen);
		
	}
	
	/**
	 * Does nothing when episodes reports no next level (-1).
	 */
	public final void loadNextLevel() {
		
		int levelCode;

		if ((levelCode = episodes.nextLevel()) != -1) {
			
			startLevel(episodes.selectedIndex, levelCode);
			
		}
		
	}
	
	public final void startLevel(int ep, int lev) {
		
		// From now on showMainMenu shows the in-game menu list in place of the start menu.
		mainMenuScreen = gameMenuScreen;
		
		Random rnd = new Random();
		
		// nextLong() % 3 lies in -2..2, abs makes it 0..2, and +1 gives 1..3; for example -5 % 3 =
		// -2, which becomes 2 and then track 3.
		midiTrack = (int)(Math.abs(rnd.nextLong()%3)+1);
		
		resetHud();

		// Must come before loadMap, which writes into the layer array, tile list and ticker set up
		// here.
		resetLevelState();

		// The map screen stays current while loading, and loadMap repaints it for each floor cell
		// read.
		display.setCurrent(mapScreen);
		
		episodes.setSelected(ep, lev);
		
		String mapPath = episodes.describeItem(ep, lev);
		
		levelIndex = lev;
		
		// levelActive is set only when loadMap returns true; a missing map file leaves it false
		// and the map screen still showing.
		if (loadMap(mapPath)) {
			
			levelActive = true;
			
			((PressKeyScreen)mapScreen).showPrompt();
			
		} else {
			
			System.out.println("error by load map");
			
		}
		
	}
	
	/**
	 * Replays the level that episodes currently reports, through the full startLevel path.
	 */
	public final void restartLevel(){
		
		resetHud();
		
		startLevel(episodes.selectedIndex, episodes.currentLevel());
		
	}
	
	/**
	 * Deactivates every non-null object of the previous map; resetLevelState drops the array right
	 * after.
	 */
	private static void releaseObjects(){
		
		if(mapObjects == null) return;
		Sprite sprite;
		
		for(int i=0;i<mapObjects.length;i++){
			
			if ((( sprite = mapObjects[i]) == null) ) continue;
			
			sprite.deactivate();
			
		}
	}
	
	/**
	 * Stops and drops the config object, releases map objects, empties the ticker, and gives fresh
	 * empty containers. The four layer slots stay null until loadMap fills them.
	 */
	private void resetLevelState(){
		
		if(plumber != null) plumber.stop();
		
		plumber = null;
		
		releaseObjects();
		
		mapObjects = null;

		sprites.clearSprites();

		tiles = null;

		tileList = new Vector();

		mapLayers = new ObjectGrid[4];

		redDoors = new Vector();

		greenDoors = new Vector();
		
		blueDoors = new Vector();
		
		yellowDoors = new Vector();
		
		purpleDoors = new Vector();
		
	}

	private void resetHud() {
		
		Layout.resetAll();
		
		ItemAnimator.stopAll();
		
	}

	/**
	 * Returns to menu music, clears the level, marks levelIndex as passed, and then shows the
	 * episode end screen when there is no next level (-1), or the result view otherwise.
	 */
	public final void resetGame() {

		setState(0);

		resetHud();

		resetLevelState();

		board.paused = false;
		
		levelActive = false;
		
		episodes.markPassed(levelIndex);
		
		if (episodes.nextLevel() == -1) {
			
			showEpisodeEnd();
			
		} else {
			
			showResult();
			
		}
		
	}

	/**
	 * Field initialisers run before the constructor body, so the ticker already exists when the
	 * constructor builds the screens.
	 */
	private Ticker sprites = new Ticker();


	
	/**
	 * Shows the next level's index plus one; for example next index 4 appears as 5, and -1 (no
	 * next level) appears as 0.
	 */
	public final void showNextLevel(){
		
		((PopupScreen)nextLevelScreen).setValue(episodes.nextLevel() + 1);
		
		display.setCurrent(nextLevelScreen);
		
	}


	//Загрузка изображений
	private static void loadImages() {
		

		// 115 slots. Slots 56, 92, 99 and 104 to 112 are never assigned and stay null, and an
		// IOException stops loading at the failing image, leaving every later slot null.
		images = new Image[115];

		try {
			images[0]=Image.createImage("/pol1.PNG");
			images[1]=Image.createImage("/pol2.PNG");
			images[2]=Image.createImage("/pol3.PNG");
			images[3]=Image.createImage("/sten1.PNG");
			images[4]=Image.createImage("/sten2.PNG");
			images[5]=Image.createImage("/door_hor_blue.PNG");
			images[6]=Image.createImage("/door_hor_green.PNG");
			images[7]=Image.createImage("/door_hor_purple.PNG");
			images[8]=Image.createImage("/door_hor_red.PNG");
			images[9]=Image.createImage("/door_hor_yellow.PNG");
			images[10]=Image.createImage("/door_vert_blue.PNG");
			images[11]=Image.createImage("/door_vert_green.PNG");
			images[12]=Image.createImage("/door_vert_purple.PNG");
			images[13]=Image.createImage("/door_vert_red.PNG");
			images[14]=Image.createImage("/door_vert_yellow.PNG");
			images[15]=Image.createImage("/valve_blue.png");
			images[16]=Image.createImage("/valve_green.png");
			images[17]=Image.createImage("/valve_purple.png");
			images[18]=Image.createImage("/valve_red.png");
			images[19]=Image.createImage("/valve_yellow.png");
			images[20]=Image.createImage("/lesn1.PNG");
			images[21]=Image.createImage("/plan.png");
			images[22]=Image.createImage("/sm_walk_up.PNG");
			images[23]=Image.createImage("/sm_walk_right.PNG");
			images[24]=Image.createImage("/sm_walk_left.PNG");
			images[25]=Image.createImage("/sm_walk_down.PNG");
			images[26]=Image.createImage("/sten12_yellow.PNG");
			images[27]=Image.createImage("/sten12_red.png");
			images[28]=Image.createImage("/sten12_purple.png");
			images[29]=Image.createImage("/sten12_green.png");
			images[30]=Image.createImage("/sten12_blue.png");
			images[31]=Image.createImage("/water.png");
			images[32]=Image.createImage("/EmptyItem.png");
			images[33]=Image.createImage("/krov1.png");
			images[34]=Image.createImage("/krov2.png");
			images[35]=Image.createImage("/stay_down_shl.PNG");
			images[36]=Image.createImage("/stay_left_shl.PNG");
			images[37]=Image.createImage("/stay_up_shl.PNG");
			images[38]=Image.createImage("/sm_dead.PNG");
			images[39]=Image.createImage("/wb1.PNG");
			images[40]=Image.createImage("/wb2.PNG");
			images[41]=Image.createImage("/wb3.PNG");
			images[42]=Image.createImage("/wb4.PNG");
			images[43]=Image.createImage("/fontan_str1.png");
			images[44]=Image.createImage("/font.png");
			images[45]=Image.createImage("/water_v1.png");
			images[46]=Image.createImage("/wb_s2.png");
			images[47]=Image.createImage("/wb_s3.png");
			images[48]=Image.createImage("/wb_s4.png");
			images[49]=Image.createImage("/wb_s.png");
			images[50]=Image.createImage("/menu_fon.png");
			images[51]=Image.createImage("/arrow_left.png");
			images[52]=Image.createImage("/arrow_right.png");
			images[53]=Image.createImage("/menu_fon.png");
			images[54]=Image.createImage("/but_1.png");
			images[55]=Image.createImage("/but_11.png");
			images[57]=Image.createImage("/but_4.png");
			images[58]=Image.createImage("/but_5.png");
			images[59]=Image.createImage("/but_6.png");
			images[60]=Image.createImage("/but_7.png");
			images[61]=Image.createImage("/but_8.png");
			images[62]=Image.createImage("/but_9.png");
			images[63]=Image.createImage("/but_10.png");
			images[64]=Image.createImage("/resh_sten1.png");
			images[65]=Image.createImage("/moika.png");
			images[66]=Image.createImage("/holod1.PNG");
			images[67]=Image.createImage("/plit.png");
			images[68]=Image.createImage("/sralnik2.png");
			images[69]=Image.createImage("/sralnik1.png");
			images[70]=Image.createImage("/illum1.png");
			images[71]=Image.createImage("/resh_sliv1.png");
			images[72]=Image.createImage("/telka.png");
			// повторно используем уже загруженные изображения
			images[73]=images[68];
			images[74]=images[69];
			images[75]=images[33];
			images[76]=images[34];
			images[77]=images[65];
			images[78]=images[71];
			images[79]=images[64];
			images[80]=images[66];
			images[81]=images[67];


			images[82]=Image.createImage("/press_any_key.png");
			images[83]=Image.createImage("/logo.png");
			images[84]=Image.createImage("/to-restart.png");
			images[85]=Image.createImage("/gameover.png");
			images[86]=Image.createImage("/episode.png");
			images[87]=Image.createImage("/level.png");
			images[88]=Image.createImage("/cam.png");
			images[89]=Image.createImage("/press_any_key.png");
			images[90]=Image.createImage("/help_content.png");
			images[91]=Image.createImage("/null_episod.png");
			images[93]=Image.createImage("/back.png");
			images[94]=Image.createImage("/episod_arcade.png");
			images[95]=Image.createImage("/episod_logic.png");
			images[96]=Image.createImage("/to_main_menu.png");
			images[97]=Image.createImage("/endEpisod.png");
			images[98]=Image.createImage("/help_fon.png");
			images[100]=Image.createImage("/wall_crush.png");
			images[101]=Image.createImage("/mess1.png");
			images[102]=Image.createImage("/mess2.png");
			images[103]=Image.createImage("/mess3.png");
			images[113]=Image.createImage("/soft_button1.png");
			images[114]=Image.createImage("/soft_button2.png");
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	
	
	/**
	 * Skips leading CR and LF bytes and collects bytes until the next CR or LF. It also stops once
	 * nothing more is available, or when a byte arrives with 128 already held. It returns null
	 * when no byte was collected, which the callers take as the end of the list. The bytes are
	 * decoded with the platform default encoding.
	 */
	private static String readLine(DataInputStream dis) {

		int symbol;
		int n = 0;
		boolean isFinis = false;

		byte acc[] = new byte[128];

		while (!isFinis)
			try {

				if (dis.available() != 0) {

					if ((symbol = dis.read()) == '\n') {

						if (n == 0) { // Eat the white space ...
							continue;
						} else {

							break;
						}
					} else if (symbol == '\r') {
						if (n == 0) { // Eat the white space ...
							continue;
						} else {
							break;
						}
					} else if (n < 128) {

						acc[n++] = (byte) symbol;

					} else {

						break;
					}
				} else {
					break;
				}
			} catch (IOException e) {

				isFinis = true;
			}
		if (n == 0) {
			return null; // could be EOF ...
		}
		return new String(acc, 0, n);
	}

		
	/**
	 * maps.txt starts with a line giving the level count, followed by one map file name per line.
	 * Extra lines are ignored and missing ones leave null entries; for example "3" followed by two
	 * names gives [a, b, null]. Returns null if the file is absent.
	 */
	private String[] readLevelList(String dirName) {
		
		InputStream input = getClass().getResourceAsStream(mapPath + dirName + "/maps.txt");
		
		if(input==null){
			
			System.err.println("IS is null:отсутствует такая директория или файл: \"" +mapPath+dirName+"/maps.txt"+ "\"");
			return null;
			
		}
		
		DataInputStream returner = new DataInputStream(input);
		

		int movie = 0;

		String[] levels = new String[Integer.parseInt(readLine(returner))];

		String pathToFileOf = readLine(returner);

		//если пусто то выходим
		while ((pathToFileOf != null)) {

			if (movie <= levels.length - 1) {
				
				levels[movie++] = pathToFileOf;
				
			} else {
				
				break;
				
			}
			
			pathToFileOf = readLine(returner);
			
		}
		
		close(returner);
		
		return levels;
		
	}

	
	private static void close(InputStream stream) {
		try {
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Record 1 of the state store, as written by saveState or seeded by initStore.
	 */
	private byte[] readStateRecord(){
		
		return readRecord(stateStore, 1);
		
	}
	
	/**
	 * Saves progress and the current hints flag before stopping music and calling destroyApp. The
	 * other two settings bytes are written back as read.
	 */
	public final void exitGame(){
		
		saveState();
		
		byte[] stuff = readSettings();
		
		if(showHints) stuff[2]=1;
		else stuff[2] = 0;
		
		writeSettings(stuff);
	
		stopMidi();
		
		midlet.destroyApp(false);
		
		water.stop();
		
	}
	
	private ItemList episodes;

	@SuppressWarnings("unchecked")
	private void loadEpisodes() {
		
		// Lists one episode directory per line; a directory without a readable maps.txt is
		// skipped, so an episode's position in the list can differ from its line number.
		InputStream input = getClass().getResourceAsStream(mapPath + "type_game.txt");
		
		DataInputStream dataStream = new DataInputStream(input);
		
		episodes = new ItemList();

		String episodItem = readLine(dataStream);
		
		byte[] stateData = readStateRecord();
		
		while (episodItem != null) {
			
			//массив с содержанием мап файла
			String[] mapNames = readLevelList(episodItem);
			
			if (mapNames != null) {
				
				episodes.add(new Choice(episodItem, mapNames));
				
			} else {
				
				System.err.println("Episod:" + episodItem + " is incorrect");
				
			}
			
			episodItem = readLine(dataStream);
			
		}
		
		close(dataStream);

		// Restoring comes after all episodes are added, so each stored byte i (from 1) lands on
		// item i - 1 of the list just built.
		episodes.selectedIndex = stateData[0];

		for (int i = 1; i <= stateData.length - 1; i++) {
			
			episodes.setItemValue(i - 1, stateData[i]);
			
		}
		
	}
	
	//считываем мап файл после этого приступаем к загрузке.
	//хранения на слоях
	private boolean loadMap(String mapFileName) {
		
		// Binary layout: a width byte and a height byte, then width * height cell bytes in
		// row-major order, then an object count byte, then that many four-byte records (type,
		// code, x, y). Returns true once the resource opens, even if reading hits end of stream
		// early.
		InputStream input = getClass().getResourceAsStream(mapPath + mapFileName);
		
		if (input == null) {
			
			System.out.println("map not found:"+mapFileName);
			
			return false;
			
		}

		byte symbol;
		
		DataInputStream dataStream = new DataInputStream(input);

		try {
			
			mapWidth = dataStream.readByte();
			mapHeight = dataStream.readByte();
			
			System.out.println("mapWidth:"+mapWidth+" mapHeight:"+mapHeight);

			// The four layers, the object array and the tile array all share one cell offset: y *
			// mapWidth + x.
			mapLayers[0] = new ObjectGrid(mapWidth * mapHeight);
			mapLayers[1] = new ObjectGrid(mapWidth * mapHeight);
			mapLayers[2] = new ObjectGrid(mapWidth * mapHeight);
			mapLayers[3] = new ObjectGrid(mapWidth * mapHeight);
			mapObjects = new Sprite[mapWidth * mapHeight];
			tiles = new Piece[mapWidth * mapHeight];
			
			//выполняется пока не пройдем всю пройденную область
			for (int i = 0; i < mapWidth * mapHeight; i++) {
				
				//получание содержимого карты
				if ((symbol = dataStream.readByte()) >= 0 && symbol <= 2) {

					// Cell position from the row-major index; with width 10, index 23 gives x = 3
					// and y = 2.
					@SuppressWarnings("all")
					byte tileXPos = (byte) (i % mapWidth);
					@SuppressWarnings("all")
					byte tileYPos = (byte) (i / mapWidth);
					tiles[i] = new Piece(tileXPos, tileYPos);
					// Floor bytes 0 to 2 create a Piece that is ticked and a Door on layer 2 at
					// the same cell. Any byte outside 0 to 9 leaves the cell empty in every layer.
					sprites.addSprite(tiles[i]);
					((PressKeyScreen)mapScreen).repaint();
					//значения 0 - 2 записываются во второй слой
					mapLayers[2].cells[tileYPos * mapWidth + tileXPos] = new Door(tileXPos, tileYPos, symbol);
					
				}
				//если значение в файле 3 - 9 то индексы дверей и ключей
				if (symbol >= 3 && symbol <= 9) {
					//мы запоминаем координаты
					@SuppressWarnings("all")
					byte tileXPos = (byte) (i % mapWidth);
					@SuppressWarnings("all")
					byte tileYPos = (byte) (i / mapWidth);
					//в item записываем дверь или ключ
					Item item = new Item(tileXPos, tileYPos, symbol);
					//загружаем его на 0 слой 
					mapLayers[0].cells[i] = item;
					//записываем в массив спрайтов
					mapObjects[i] = item;
					
				}

			}

			byte itemCount = dataStream.readByte();
			
			System.out.println("CountItem:"+itemCount);
			
			for (int i = 0; i < itemCount; i++) {
				
				byte actionObject = dataStream.readByte();
				
				byte actionCode = dataStream.readByte();
				
				byte tileXPos = dataStream.readByte();
				
				byte tileYPos = dataStream.readByte();
				
				// Same offset formula as the grid pass; with width 10, x = 3 and y = 2 give 23.
				int actionOffset = tileYPos * mapWidth + tileXPos;
				
				Sprite sprite = null;
				
				// создаем объект и записываем его, если ячейка еще свободна
				if ((( sprite = createTile(actionObject, actionCode, tileXPos, tileYPos)) != null) && mapObjects[actionOffset] == null) {
					
					mapObjects[actionOffset] = sprite;
					
				}
				
			}
			
		} catch (EOFException e) {
			
			System.out.println("error:"+e);
			
		} catch (IOException e) {
		
			e.printStackTrace();
			
		}
		
		close(dataStream);

		return true;
		
	}
	
	//объекты которые хранятся в файле 
	private Sprite createTile(byte actionObject, byte actionCode, byte tileXPos, byte tileYPos){

		// Type picks the class and the layer: 0 goes to layer 1; 1, 2, 4 and 5 go to layer 0; 6,
		// 7, 8 and every unknown type go to layer 3; 3 only creates the config object. Types 2 and
		// 8 are also added to the ticker.
		Sprite sprite = null;

		switch (actionObject) {
		
		//объекты которые загружаеются в subWweap(для выбираемых объектов)
		case 0:
			sprite = new SlidingItem(tileXPos, tileYPos, actionCode);
			//и сохраняет его в массиве
			mapLayers[1].cells[tileYPos * mapWidth + tileXPos] = sprite;
			break;

		//объекты которые загружаеются в weap(статическиеи)
		case 1:

			sprite = new ListSprite(tileXPos, tileYPos, actionCode);
			//и сохраняет его в массиве
			mapLayers[0].cells[tileYPos * mapWidth + tileXPos] = sprite;
			break;

		case 2:

			sprite = new TickingSprite(tileXPos, tileYPos, actionCode);
			sprites.addSprite(sprite);
			// Needs the grid pass to have put a floor Piece at this cell (byte 0 to 2); that piece
			// joins tileList and is selected.
			int actionOffset = tileYPos * mapWidth + tileXPos;
			//добавляем плитку в список
			tileList.addElement(tiles[actionOffset]);
			tiles[actionOffset].select();
			//и сохраняет его в массиве weap
			mapLayers[0].cells[actionOffset] = sprite;
			break;
				
		case 3:
			plumber = new Config(tileXPos, tileYPos);
			break;

		case 4:
			sprite = new EndButton(tileXPos, tileYPos, actionCode, this);
			mapLayers[0].cells[tileYPos * mapWidth + tileXPos] = sprite;
			break;

		case 5:
			sprite = new PickupSprite(tileXPos, tileYPos, actionCode);
			mapLayers[0].cells[tileYPos * mapWidth + tileXPos] = sprite;
			break;

		//ключи
		case 6:
			sprite = new KeyLabel(tileXPos, tileYPos, actionCode);
			mapLayers[3].cells[tileYPos * mapWidth + tileXPos] = sprite;
			break;

		case 7:
			sprite = new Marker(tileXPos, tileYPos, actionCode);
			mapLayers[3].cells[tileYPos * mapWidth + tileXPos] = sprite;
			break;

		case 8:
			sprite = new ToggleSprite(tileXPos, tileYPos, actionCode);
			sprites.addSprite(sprite);
			mapLayers[3].cells[tileYPos * mapWidth + tileXPos] = sprite;
			break;

		default:
			// Any type outside 0 to 8 becomes a Wall on layer 3.
			sprite = new Wall(tileXPos, tileYPos);
			mapLayers[3].cells[tileYPos * mapWidth + tileXPos] = sprite;
			break;
		}

		return sprite;
		
	}
	
}
