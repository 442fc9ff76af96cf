/*
 * Runs a club-guessing word game: each level shows four hint texts and fourteen letter buttons,
 * and the player spells the club's name by tapping letters. onCreate builds the ordered puzzle
 * list, binds the views, prepares sounds and ads, then calls jugar. jugar reads the saved level
 * from the "futbolguess" preferences and either sets up that puzzle or opens the finished screen.
 * Each letter tap appends to the answer, hides its button, pushes it onto a stack that the delete
 * button pops, and runs verificarVictoria. A correct answer adds points and saves the next level,
 * then a timer calls jugar again, so progress between launches lives in preferences rather than in
 * the activity.
 */
package com.ralnevik.footballclubguessbyplayers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;
import java.util.Vector;

public class Juego_Ingles extends AppCompatActivity {
	
	/**
	 * Bound to the same view id as textoPregunta.
	 */
	private TextView pregunta;
	
	private Button
			b1,
			b2,
			b3,
			b4,
			b5,
			b6,
			b7,
			b8,
			b9,
			b10,
			b11,
			b12,
			b13,
			b14,
			bespacio,
			bborrar,
			BotonAyuda;
	
	/**
	 * Letter buttons in the order they were tapped, used as a stack: delete re-shows and removes
	 * the last one, and jugar clears it at each new level. Spaces never push an entry here.
	 */
	private Vector<Button> botonesUsados = new Vector<Button>();
	
	/**
	 * Buttons made visible again when a level starts; it is filled by
	 * incluirBotonesEnListaBotonesAEncender before despertarBotones walks it.
	 */
	private Vector<Button> botonesAEncender = new Vector<Button>();
	
	private String respuestaActual;
	
	/**
	 * Puzzles in level order; the saved level number is an index into this vector, so level n
	 * plays niveles.get(n).
	 */
	private Vector<Adivinanza> niveles = new Vector<Adivinanza>();
	
	/**
	 * Cached copy of the saved level. It is loaded in jugar, raised on a win, and used as the
	 * index into niveles.
	 */
	private int level;
	
	private TextView textoRespuesta, textoPregunta, textoLevel, textoPuntos,
			pista1, pista2, pista3, pista4;
	
	/**
	 * Played on a correct answer; released in onDestroy.
	 */
	private MediaPlayer bien;
	
	private MediaPlayer escuchar;
	
	/**
	 * Full-screen ad, loaded once in onCreate and shown by verificarVictoria every 75th letter
	 * tap.
	 */
	private InterstitialAd mInterstitialAd;
	
	/**
	 * Read once in onCreate and checked each time the window gains focus.
	 */
	private int currentApiVersion;
	
	private ImageView VistaImagen;
	
	
	/**
	 * Banner ad, loaded once in onCreate.
	 */
	private AdView mAdView;
	
	/**
	 * The game's screen shows its words in this language, whatever the phone's language is.
	 */
	protected String idioma() {
		return "en";
	}
	
	@Override
	protected void attachBaseContext(Context base) {
		// Copies the current configuration so that only the locale changes and every other setting
		// stays as the device reports it.
		Configuration configuracion = new Configuration(base.getResources().getConfiguration());
		configuracion.setLocale(new Locale(idioma()));
		// Resources looked up through this context, such as R.string.puntos and R.string.nivel,
		// come from the idioma() locale.
		super.attachBaseContext(base.createConfigurationContext(configuracion));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_juego_ingles);
		
		
		currentApiVersion = Build.VERSION.SDK_INT;
		
		
		// Must run before jugar, whose level < niveles.size() check needs the full list; with no
		// puzzles, jugar would go straight to the finished screen.
		crearPreguntas();
		
		// Binds the view fields here so that jugar's setFuente, which runs before jugar rebinds
		// them, finds them set.
		relacionarJuego();
		
		// Assigned before any letter listener exists, since listeners are only attached later in
		// jugar.
		tap = MediaPlayer.create(this, R.raw.tap);
		
		bien = MediaPlayer.create(this, R.raw.bien);
		
		
		//Publicidad
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mAdView.loadAd(adRequest);
		
		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		// Loaded once only; verificarVictoria shows it without loading another.
		loadInterstitial();
		
		// Last step, because it needs the puzzles, views and sounds prepared above.
		jugar();
	
	
	}
	
	private void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}
	
	/**
	 * The order of these calls sets the level numbers, so inserting or reordering entries changes
	 * which puzzle a saved level resumes at. The same club can appear in two entries, each a
	 * separate level with its own hints.
	 */
	public void crearPreguntas() {
		
		agregarAdivinanza(new Adivinanza("barcelona", "Lionel Messi", "Luiz Suarez", "Carles Puyol", "Thierry Henry",

				"España"));
		
		agregarAdivinanza(new Adivinanza("chelsea", "David Luiz", "Eden Hazard", "Cesc Fabregas", "Frank Lampard",

				"Inglaterra"));
		
		agregarAdivinanza(new Adivinanza("milan", "Ronaldinho", "Alexander Merkel", "Mathieu Flamini", "Clarence Seedorf",

				"Italia"));
		
		agregarAdivinanza(new Adivinanza("real madrid", "Isco", "Casillas", "Sergio Ramos", "Cristiano Ronaldo",

				"España"));
		
		agregarAdivinanza(new Adivinanza("juventus", "Carlos Tevez", "Gianluigi Buffon", "Giorgio Chiellini", "Andrea Pirlo",

				"Italia"));
		
		agregarAdivinanza(new Adivinanza("santos", "Neymar Jr", "David Braz", "Pele", "Gustavo Henrique",

				"Brazil"));
		
		agregarAdivinanza(new Adivinanza("roma", "Cafu", "Danielle De Rossi", "Gabriel Batistuta", "Francesco Totti",

				"Italia"));
		
		agregarAdivinanza(new Adivinanza("napoli", "Diego Maradonna", "Dries Mertens", "José Callejon", "Lorenzo Insigne",

				"Italia"));
		
		agregarAdivinanza(new Adivinanza("psg", "Ibrahimovic", "Ángel Di Maria", "David Beckham", "Edison Cavani",

				"Francia"));
		
		agregarAdivinanza(new Adivinanza("palmeiras", "Roberto Carlos", "Pablo Mouche", "Lúcio", "Caio Danilo Lursen Tuponi",

				"Brazil"));
		
		agregarAdivinanza(new Adivinanza("tottenham", "Mousa Dembele", "Erik Lamela", "Harry Kane", "Gareth Bale",

				"Inglaterra"));
		
		agregarAdivinanza(new Adivinanza("villareal", "Juan R. Riquelme", "Marcos Senna", "Diego Martín Forlán", "Georghe Craioveanu",

				"España"));
		
		agregarAdivinanza(new Adivinanza("boca juniors", "Juan R. Riquelme", "Martin Palermo", "Fernando Gago", "Carlos Tevez",

				"Argentina"));
		
		agregarAdivinanza(new Adivinanza("corinthians", "Jô", "Romarinho", "Paulinho", "Juan Manuel Martinez",

				"Brazil"));
		
		agregarAdivinanza(new Adivinanza("inter", "Luis Figo", "Julio Cesar", "Dejan Stankovic", "Gary Medel",

				"Italia"));
		
		agregarAdivinanza(new Adivinanza("arsenal", "Aaron Ramsey", "Alexis Sanchez", "Theo Wallcot", "Mesut Özil",

				"Inglaterra"));
		
		agregarAdivinanza(new Adivinanza("ajax", "Johan Cruyff", "Donny van de Beek", "André Onana", "Johan Neeskens",

				"Holanda"));
		
		agregarAdivinanza(new Adivinanza("roma", "Stephan el Shaarawy", "Daniele De Rossi", "Francesco Totti", "Giacomo Losi",

				"Italia"));
		
		agregarAdivinanza(new Adivinanza("bayer munich", "arjen robben", "Rafinha", "Thomas Müller", "Franck Ribéry",

				"Alemania"));
		
		agregarAdivinanza(new Adivinanza("manchester city", "Sergio Agüero", "Vicent Kompany", "Yaya Toure", "Colin Bell",

				"Inglaterra"));
		
		agregarAdivinanza(new Adivinanza("borussia", "Marco Reus", "Mario Götze", "Sokratis Papastathopoulos", "Roman Bürki",

				"Alemania"));
		
		agregarAdivinanza(new Adivinanza("monaco", "Thomas lemar", "Jemerson", "Radamel Falcao", "joao Moutinho",

				"Francia"));
		
		agregarAdivinanza(new Adivinanza("porto", "James Rodriguez", "Alex Telles", "Iker Casillas", "José Sá",

				"Portugal"));
		
		agregarAdivinanza(new Adivinanza("river plate", "Enzo Perez", "Radamel Falcao", "Leonardo Ponzio", "Cavenaghi",

				"Argentina"));
		
		agregarAdivinanza(new Adivinanza("benfica", "Angel Di María", "Júlio César", "Bruno Varela", "Douglas Pereira",

				"Portugal"));
		
		agregarAdivinanza(new Adivinanza("liverpool", "Mohamed Salah", "Philippe Coutinho", "Steven Gerrard",
				"Roberto Firmino",
				
				"Inglaterra"));
		
		agregarAdivinanza(new Adivinanza("feyenoord", "Karim El Ahmadi", " Cor van der Gijp", "Sam Larsson", "Dirk Kuyt",

				"Holanda"));
		
		agregarAdivinanza(new Adivinanza("valencia", "Santi Mina", "José Gaya", "Dani Parejo", "Ezequiel Garay",

				"España"));
		
		agregarAdivinanza(new Adivinanza("gremio", "Bruno Rodrigo", "Paulo Victor", "Kaio", "Cicero Santos",

				"Brasil"));
		
		agregarAdivinanza(new Adivinanza("atletico madrid", "Sergi Gonzalez", "Moyá", "Diego Costa", "Fernando Torres",

				"España"));
		
		agregarAdivinanza(new Adivinanza("new york city", "Andrea Pirlo", "David Villa", "Maximiliano Moralez", "Sean Johnson",

				"EEUU"));
		
		agregarAdivinanza(new Adivinanza("galastasaray", "Arda Turan", "Wesley Sneijder", "Metin Oktay", "Hakan Şükür",

				"Turquia"));
		
		agregarAdivinanza(new Adivinanza("zenit", "Leandro Paredes", "Sebastian Driussi", "Dmitri Poloz", "Criscito",

				"Rusia"));
		
		agregarAdivinanza(new Adivinanza("real madrid", "Guti", "Samuel Eto'o", "Luis Figo", "Raul Gonzalez",

				"España"));
		
		agregarAdivinanza(new Adivinanza("juventus", "Zinedine Zidane", "Alessandro Del Piero", "Mauro Camoranesi", "Edgar Davids",

				"Italia"));
		
		agregarAdivinanza(new Adivinanza("lazio", "Juan Sebastian Veron", "Fernando Muslera", "Libor Kozak", "Marcelo Salas",

				"Italia"));
		
		agregarAdivinanza(new Adivinanza("chapecoense", "Danilo", "Bruno Rangel", "Cleber Santana", "Arthur Maia",

				"Brazil"));
		
		agregarAdivinanza(new Adivinanza("everton", "Wayne Rooney", "Ross Barkley", "Samuel Eto'o", "Gerard Deulofeu",

				"Inglaterra"));
		
		agregarAdivinanza(new Adivinanza("nacional", "Luis Suarez", "Diego Polenta", "Tabaré Viudez", "Carlos De Pena",

				"Uruguay"));
		
		agregarAdivinanza(new Adivinanza("toluca", "Albino Morales", "Manuel Cerda Canela", "Jesus Mendez", "Aldo Benitez",

				"Mexico"));
		
		agregarAdivinanza(new Adivinanza("sporting", "Cristiano Ronaldo", "Fernando Peyroteo", "Liédson", "Marcos Acuña",

				"Portugal"));
		
		agregarAdivinanza(new Adivinanza("leverkusen", "Dimitar Berbatov", "Stefan Kiebling", "Charles Aranguiz", "Thomas Hörster",

				"Alemania"));
		
		agregarAdivinanza(new Adivinanza("cruz azul", "Edgar Mendez", "Rafael Baca", "Carlos Hermosillo", "Eladio Vera",

				"Mexico"));
		
		agregarAdivinanza(new Adivinanza("vasco da gama", "Romario", "Anderson Martins", "Wellington", "Luis Fabiano",

				"Brasil"));
		
		agregarAdivinanza(new Adivinanza("psv", "Hirving Lozano", "Luuk de Jong", "Gaston Pereiro", "Maximiliano Romero",

				"Holanda"));
		
		agregarAdivinanza(new Adivinanza("real zaragoza", "Cafu", "Diego Milito", "David Villa", "Gaby Milito",

				"España"));
		
		agregarAdivinanza(new Adivinanza("orlando city", "Kaka", "Pierre Da Silva", "Servando Carrasco", "Jonathan Spector",

				"EEUU"));
		
		agregarAdivinanza(new Adivinanza("olympiacos", "Alberto Botía ", "Panagiotis Retsos", "Felipe Pardo",
				"Hrvoje Milić",
				
				"Grecia"));
	
	}
	
	private MediaPlayer tap;
	
	
	
	/**
	 * The guard uses the saved level, loaded first. Once the last level is passed, the finished
	 * screen opens and this activity closes, also when a finished game is opened again.
	 */
	private void jugar() {
		// Re-reads the saved value instead of trusting the field. After a win, guardarLevel has
		// already stored the next level; for example, winning level 3 saves 4, and this call loads
		// 4.
		level = getLevel();
		
		if (level < niveles.size()) {
			
			// Runs before relacionarJuego here, relying on the views already bound in onCreate.
			setFuente();
			
			relacionarJuego();
			
			incluirBotonesEnListaBotonesAEncender();
			
			
			// Listeners are attached again on each level; setOnClickListener replaces a view's
			// earlier listener rather than adding a second one.
			asignarFuncionalidadBotonesJugando();
			// Shows again the buttons that taps hid during the previous level.
			despertarBotones();
			
			// Uses the field level set at the top of this method.
			asignarLetrasABotones();
			
			asignarPista();
			setPuntajeVista();
			setLevelVista();
			// Clears the winning text, which stays on screen through the delay before this call.
			textoRespuesta.setText("");
			// Also drops any buttons tapped during that delay, so delete cannot bring them back
			// into the new level.
			botonesUsados.clear();
			
		} else {
			
			Intent intent;
			
			// Finishing right after starting the finished screen means back does not return to a
			// game with no puzzle left.
			intent = new Intent(Juego_Ingles.this, Terminado.class);
			
			
			startActivity(intent);
			finish();
		}
	}
	
	private void asignarPista() {
		// Each hint reads the level from preferences rather than the field; after jugar both hold
		// the same value.
		pista1.setText(niveles.get(getLevel()).getpista1());
		pista2.setText(niveles.get(getLevel()).getpista2());
		pista3.setText(niveles.get(getLevel()).getpista3());
		pista4.setText(niveles.get(getLevel()).getpista4());
		
	}
	
	private void despertarBotones() {
		for (Button boton : botonesAEncender) {
			boton.setVisibility(View.VISIBLE);
		}
	}
	
	private void relacionarJuego() {
		
		pregunta = this.findViewById(R.id.textoPregunta);
		
		b1 = this.findViewById(R.id.b1);
		b2 = this.findViewById(R.id.b2);
		b3 = this.findViewById(R.id.b3);
		b4 = this.findViewById(R.id.b4);
		b5 = this.findViewById(R.id.b5);
		b6 = this.findViewById(R.id.b6);
		b7 = this.findViewById(R.id.b7);
		b8 = this.findViewById(R.id.b8);
		b9 = this.findViewById(R.id.b9);
		b10 = this.findViewById(R.id.b10);
		b11 = this.findViewById(R.id.b11);
		b12 = this.findViewById(R.id.b12);
		b13 = this.findViewById(R.id.b13);
		b14 = this.findViewById(R.id.b14);
		bespacio = this.findViewById(R.id.bespacio);
		bborrar = this.findViewById(R.id.bborrar);
		
		
		textoRespuesta = findViewById(R.id.textoRespuesta);
		textoPregunta = findViewById(R.id.textoPregunta);
		
		
		BotonAyuda = this.findViewById(R.id.BotonAyuda);
		
		textoLevel = findViewById(R.id.textoLevel);
		
		textoPuntos = findViewById(R.id.TextoPuntos);
		pista1 = findViewById(R.id.pista1);
		pista2 = findViewById(R.id.pista2);
		pista3 = findViewById(R.id.pista3);
		pista4 = findViewById(R.id.pista4);
	}
	
	private void setFuente() {
		
		
		// Loaded from assets at every level start; a missing fonts/fuente.otf makes
		// createFromAsset throw.
		Typeface type = Typeface.createFromAsset(getAssets(), "fonts/fuente.otf");
		textoPregunta.setTypeface(type);
		b1.setTypeface(type);
		b2.setTypeface(type);
		b3.setTypeface(type);
		b4.setTypeface(type);
		b5.setTypeface(type);
		b6.setTypeface(type);
		b7.setTypeface(type);
		b8.setTypeface(type);
		b9.setTypeface(type);
		b10.setTypeface(type);
		b11.setTypeface(type);
		b12.setTypeface(type);
		b13.setTypeface(type);
		b14.setTypeface(type);
		bborrar.setTypeface(type);
		bespacio.setTypeface(type);
		BotonAyuda.setTypeface(type);
		textoRespuesta.setTypeface(type);
		textoPuntos.setTypeface(type);
		textoLevel.setTypeface(type);
		pista1.setTypeface(type);
		pista2.setTypeface(type);
		pista3.setTypeface(type);
		pista4.setTypeface(type);
		
	}
	
	private void incluirBotonesEnListaBotonesAEncender() {
		
		botonesAEncender.add(b1);
		
		botonesAEncender.add(b2);
		
		botonesAEncender.add(b3);
		
		botonesAEncender.add(b4);
		
		botonesAEncender.add(b5);
		
		botonesAEncender.add(b6);
		
		botonesAEncender.add(b7);
		
		botonesAEncender.add(b8);
		
		botonesAEncender.add(b9);
		
		botonesAEncender.add(b10);
		
		botonesAEncender.add(b11);
		
		botonesAEncender.add(b12);
		
		botonesAEncender.add(b13);
		
		botonesAEncender.add(b14);
		
		
	}
	
	
	/**
	 * Every letter listener below follows the same steps: append the button's text, hide the
	 * button so it cannot be used twice, play the tap sound, push the button onto botonesUsados,
	 * and check for a win.
	 */
	private void asignarFuncionalidadBotonesJugando() {
		
		b1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Delete removes one character per popped button, so this relies on each letter
				// button carrying exactly one character.
				textoRespuesta.append(b1.getText());
				b1.setVisibility(View.INVISIBLE);
				tap.start();
				botonesUsados.add(b1);
				verificarVictoria();
			}
			
		});
		
		
		b2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				textoRespuesta.append(b2.getText());
				b2.setVisibility(View.INVISIBLE);
				tap.start();
				botonesUsados.add(b2);
				verificarVictoria();
			}
			
		});
		
		b3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				textoRespuesta.append(b3.getText());
				b3.setVisibility(View.INVISIBLE);
				tap.start();
				botonesUsados.add(b3);
				verificarVictoria();
			}
			
		});
		
		b4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				textoRespuesta.append(b4.getText());
				b4.setVisibility(View.INVISIBLE);
				tap.start();
				botonesUsados.add(b4);
				verificarVictoria();
			}
			
		});
		
		b5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				textoRespuesta.append(b5.getText());
				b5.setVisibility(View.INVISIBLE);
				tap.start();
				botonesUsados.add(b5);
				verificarVictoria();
			}
			
		});
		
		b6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				textoRespuesta.append(b6.getText());
				b6.setVisibility(View.INVISIBLE);
				tap.start();
				botonesUsados.add(b6);
				verificarVictoria();
			}
			
		});
		
		b7.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				textoRespuesta.append(b7.getText());
				b7.setVisibility(View.INVISIBLE);
				tap.start();
				botonesUsados.add(b7);
				verificarVictoria();
			}
			
		});
		
		
		b8.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				textoRespuesta.append(b8.getText());
				b8.setVisibility(View.INVISIBLE);
				tap.start();
				botonesUsados.add(b8);
				verificarVictoria();
			}
			
		});
		
		b9.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				textoRespuesta.append(b9.getText());
				b9.setVisibility(View.INVISIBLE);
				tap.start();
				botonesUsados.add(b9);
				verificarVictoria();
			}
			
		});
		
		b10.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				textoRespuesta.append(b10.getText());
				b10.setVisibility(View.INVISIBLE);
				tap.start();
				botonesUsados.add(b10);
				verificarVictoria();
			}
			
		});
		
		b11.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				textoRespuesta.append(b11.getText());
				b11.setVisibility(View.INVISIBLE);
				tap.start();
				botonesUsados.add(b11);
				verificarVictoria();
			}
			
		});
		
		b12.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				textoRespuesta.append(b12.getText());
				b12.setVisibility(View.INVISIBLE);
				tap.start();
				botonesUsados.add(b12);
				verificarVictoria();
			}
			
		});
		
		b13.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				textoRespuesta.append(b13.getText());
				b13.setVisibility(View.INVISIBLE);
				tap.start();
				botonesUsados.add(b13);
				verificarVictoria();
			}
			
		});
		
		b14.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				textoRespuesta.append(b14.getText());
				b14.setVisibility(View.INVISIBLE);
				tap.start();
				botonesUsados.add(b14);
				verificarVictoria();
			}
			
		});
		
		//***********************************************************************
		//
		//    Boton supr (accion de borrar)
		//
		//*********************************************************************
		
		
		bborrar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Lengths 0 and 1 skip the space test. Space only appends after a letter, and
				// delete only trims from the end, so a lone character is always a letter.
				if (!(textoRespuesta.getText().length() > 1)) {
					
					// After a win, botonesUsados is cleared while the text stays, so an empty
					// stack here makes delete do nothing.
					if (!botonesUsados.isEmpty()) {
						
						tap.start();
						
						(botonesUsados.get(botonesUsados.size() - 1)).setVisibility(View.VISIBLE);
						
						botonesUsados.remove(botonesUsados.size() - 1);
						
						int longitudActual = textoRespuesta.length();
						
						// Example: with text "m" and the m-button on the stack, the button
						// reappears, the stack empties, and the text becomes "".
						textoRespuesta.setText((textoRespuesta.getText()).subSequence(0, longitudActual - 1).toString());
					}
					
				} else {
					
					// Tests whether the last character is a space. For example, "real " becomes
					// "real" with the stack untouched, because spaces came from bespacio and
					// pushed no button.
					if (textoRespuesta.getText().subSequence((textoRespuesta.getText().length() - 1), (textoRespuesta.getText().length())).toString().equals(" ")) {
						
						textoRespuesta.setText((textoRespuesta.getText()).subSequence(0, textoRespuesta.getText().length() - 1));
						
					} else {
						// The last character is a letter. For example, with "real" and the
						// l-button on top, that button reappears, the stack shrinks by one, and
						// the text becomes "rea".
						if (!botonesUsados.isEmpty()) {
							
							tap.start();
							
							(botonesUsados.get(botonesUsados.size() - 1)).setVisibility(View.VISIBLE);
							
							botonesUsados.remove(botonesUsados.size() - 1);
							
							int longitudActual = textoRespuesta.length();
							
							textoRespuesta.setText((textoRespuesta.getText()).subSequence(0, longitudActual - 1).toString());
							
						}
						
					}
					
				}
				
			}
			
		});
		
		
		//************************************************************************************************************************************
		//
		//  Boton espacio
		//
		//************************************************************************************************************************************
		
		
		bespacio.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The sound plays even when nothing is appended.
				tap.start();
				// Refuses a leading space; repeated spaces are still accepted.
				if (textoRespuesta.getText().length() > 0)
					textoRespuesta.append(" ");
			}
			
		});
		//*******************************************************************************************************************************************
		//
		//  boton ayuda
		//
		//******************************************************************************************************************************************
		
		BotonAyuda.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Starts the help screen without finishing, so back returns to this level with its
				// letters and answer intact.
				Intent intent = new Intent(Juego_Ingles.this, Ayuda_Ingles.class);
				startActivity(intent);
			}
			
		});
		
		
	}
	
	private void verificarVictoria() {
		
		// Counts letter taps across launches; space and delete never call this method, so they do
		// not count.
		SharedPreferences sh = getSharedPreferences("futbolguess", MODE_PRIVATE);
		int publi = sh.getInt("publi", 0);
		publi++;
		
		// For example, a stored 74 becomes 75 on this tap, so the ad shows and the counter
		// restarts at 0; any other value is simply saved incremented.
		if (publi == 75) {
			
			// MOSTRAR BIG PUBLI
			mInterstitialAd.show();
			SharedPreferences.Editor editor = sh.edit();
			editor.putInt("publi", 0);
			editor.commit();
			
			
		} else {
			
			SharedPreferences.Editor editor = sh.edit();
			editor.putInt("publi", publi);
			editor.commit();
			
		}
		
		// Plain string equality, so letter case and spaces must match the stored answer exactly.
		// After the last level is won, taps before the finished screen opens have no answer to match.
		if (level < niveles.size() && textoRespuesta.getText().toString().equals(niveles.get(level).getRespuesta())) {
			
			bien.start();
			
			// Adds to the stored points only; the label refreshes on the next jugar or onResume.
			sumarPuntos();
			
			level++;
			
			// Saved at once, so a game closed during the delay below resumes at the next level.
			guardarLevel();
			
			// Emptied so that delete cannot re-show buttons from the solved word.
			botonesUsados.clear();
			
			// Waits 1.5 s with an unused 100 ms tick, then jugar loads the next puzzle or the
			// finished screen.
			CountDownTimer timer = new CountDownTimer(1500, 100) {
				
				public void onTick(long millisUntilFinished) {
				}
				
				public void onFinish() {
					jugar();
				}
				
			};
			timer.start();
			
		}
		
	}
	
	
	private void asignarLetrasABotones() {
		
		// Needs at least 14 options: index 0 goes to b1 through index 13 to b14, and a shorter
		// vector makes get throw.
		Vector<String> opciones = niveles.get(level).getOpciones();
		
		b1.setText(opciones.get(0));
		b2.setText(opciones.get(1));
		b3.setText(opciones.get(2));
		b4.setText(opciones.get(3));
		b5.setText(opciones.get(4));
		b6.setText(opciones.get(5));
		b7.setText(opciones.get(6));
		b8.setText(opciones.get(7));
		b9.setText(opciones.get(8));
		b10.setText(opciones.get(9));
		b11.setText(opciones.get(10));
		b12.setText(opciones.get(11));
		b13.setText(opciones.get(12));
		b14.setText(opciones.get(13));
		
		
	}
	
	
	//****************************************************
	//
	//       Guardar el ultimo nivel
	//
	//*****************************************************
	
	private void guardarLevel() {
		SharedPreferences sh = getSharedPreferences("futbolguess", MODE_PRIVATE);
		SharedPreferences.Editor editor = sh.edit();
		
		// Stores the already raised level, the index of the next puzzle to play.
		editor.putInt("level", level);
		
		editor.commit();
		
	}
	
	
	//****************************************************
	//
	//      Sumar Puntos
	//
	//*****************************************************
	private void sumarPuntos() {
		SharedPreferences sh = getSharedPreferences("futbolguess", MODE_PRIVATE);
		SharedPreferences.Editor editor = sh.edit();
		
		
		// For example, a stored 20 becomes 25; a fresh install starts from 0.
		int puntos = sh.getInt("puntos", 0);
		puntos = puntos + 5;
		
		editor.putInt("puntos", puntos);
		
		editor.commit();
		
	}
	
	//****************************************************
	//
	//            getLevel
	//
	//*****************************************************
	
	private int getLevel() {
		SharedPreferences sh = getSharedPreferences("futbolguess", MODE_PRIVATE);
		// The default 0 makes a fresh install start at the first puzzle.
		return sh.getInt("level", 0);
	}
	
	private String getRespuestaActual() {
		return (niveles.get(level)).getRespuesta();
	}
	
	//*****************************************
	//
	//             Agregar Adivinanza
	//
	//*****************************************
	
	protected void agregarAdivinanza(Adivinanza adiv) {
		// Appends, so the call order in crearPreguntas fixes each puzzle's level number.
		niveles.add(adiv);
	}
	
	
	//Funcion que nos actualiza el puntaje en la vista
	private void setPuntajeVista() {
		
		int puntos = getSharedPreferences("futbolguess", MODE_PRIVATE).getInt("puntos", 0);
		// The localized label followed by the stored total.
		textoPuntos.setText(getString(R.string.puntos) + puntos);
	}
	
	//Funcion que nos actualiza el nivel en la vista
	private void setLevelVista() {
		
		// Shows the stored level, which counts from 0: after the first puzzle is won it shows the
		// nivel label followed by 1. This local variable hides the field.
		int level = getSharedPreferences("futbolguess", MODE_PRIVATE).getInt("level", 0);
		textoLevel.setText(getString(R.string.nivel) + level);
	}
	
	
	//LA PARTE QUE FUNCIONA PARA OCULTAR LOS BOTONES DE ANDROID
	//FUNCIONA DESDE ANDROID 4.4 -  KITKAT
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		super.onWindowFocusChanged(hasFocus);
		
		// Immersive sticky mode needs API 19 (KITKAT); it is applied only when focus is gained,
		// not when it is lost.
		if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
			
			// Reapplied on each focus gain, because another window such as the help screen or an
			// ad can bring the system bars back while it has focus.
			getWindow().getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Refreshes points when coming back, for example from the help screen; it also runs right
		// after onCreate.
		setPuntajeVista();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Both players are freed here.
		tap.release();
		bien.release();
	}
}
