package com.ralnevik.footballclubguessbyplayers;

import java.util.Vector;

/**
 * respuesta drives the tiles and can be replaced by setRespuesta. respuestaRetorno keeps the
 * constructor value, and that is what getRespuesta returns.
 */
public class Adivinanza {

    private String respuesta;
    private String respuestaRetorno;
    private String pista1;
    private String pista2;
    private String pista3;
    private String pista4;
    private String pais;

    private Vector<String> utiles = new Vector<String>();

    private String[] alphabet = new String[27];

    private int longitudOpciones = 14;

    public Adivinanza(String   respuesta, String pista1,String pista2,String pista3,String pista4,String pais){
        this.respuesta = respuesta;
        this.respuestaRetorno = respuesta;
        this.pista1 = pista1;
        this.pista2 = pista2;
        this.pista3 = pista3;
        this.pista4 = pista4;
        this.pais = pais;

        alphabet[0]="a";
        alphabet[1]="b";
        alphabet[2]="c";
        alphabet[3]="d";
        alphabet[4]="e";
        alphabet[5]="f";
        alphabet[6]="g";
        alphabet[7]="h";
        alphabet[8]="i";
        alphabet[9]="j";
        alphabet[10]="k";
        alphabet[11]="l";
        alphabet[12]="m";
        alphabet[13]="n";
        alphabet[14]="\u00f1";
        alphabet[15]="o";
        alphabet[16]="p";
        alphabet[17]="q";
        alphabet[18]="r";
        alphabet[19]="s";
        alphabet[20]="t";
        alphabet[21]="u";
        alphabet[22]="v";
        alphabet[23]="w";
        alphabet[24]="x";
        alphabet[25]="y";
        alphabet[26]="z";

    }

    public String getpista1() {return pista1;}

    public String getpista2() {return pista2;}

    public String getpista3() {return pista3;}

    public String getpista4() {return pista4;}

    public String getPais() {return pais;}

    public String getRespuesta() {return respuestaRetorno;}

    public void setRespuesta(String respuesta) {this.respuesta=respuesta;}

    /**
     * This returns the live vector, so changes made by the caller affect later calls to
     * getOpciones.
     */
    public Vector<String> getUtiles() {return utiles;}

    public void setUtiles(Vector<String> utiles) {this.utiles = utiles;}

    public void addUtiles(String s) {this.utiles.add(s);}

    /**
     * Builds the 14 letter tiles in shuffled order. The answer's letters without spaces, plus the
     * utiles, must fit in 14 slots or the array write fails. For example, "real madrid" gives 10
     * letters; with 1 util, 3 random letters fill the rest.
     */
    public Vector<String> getOpciones() {

        String[] opciones = new String[longitudOpciones];

        //innicializar
        String respuestajunta = respuesta.replace(" ","");
        int i, j;
        for(i = 0; i < respuestajunta.length(); i++) {

            if(!Character.toString(respuestajunta.charAt(i)).equals(" ")) {
                opciones[i] = Character.toString(respuestajunta.charAt(i));
            }

        }



        int l = 0;

        // The utiles fill the slots right after the answer letters, in their stored order.
        while (i < respuestajunta.length() + utiles.size()) {

            opciones[i] = utiles.get(l);
            l++;
            i++;

        }


        //en este punto deben faltar varias letras a este array
        while(i < longitudOpciones) {


            // Random filler may repeat letters that are already in the answer.
            int lugar = (int)(Math.random() * alphabet.length);//hago un numero aleatorio

            opciones[i] = alphabet[lugar];


            i++;
        }

        //ya quedo listo el array con las letras reales y las falsas, hay que ponerlas en una matriz en lugares aleatorios

        String[] opcionesARetornar = new String[longitudOpciones];
        for(j = 0; j < longitudOpciones; j++) {
            // "NADA" marks an empty slot. This works because every tile is a single letter and can
            // never equal it.
            opcionesARetornar[j] = "NADA";//pongo nada para iniciar y validar si ya tiene valor
        }

        boolean lugarEncontrado;
        int lugar;
        for(j = 0; j < longitudOpciones; j++) {//para cada posicion del array

            lugarEncontrado = false;
            lugar = (int)(Math.random() * longitudOpciones);//hago un numero aleatorio

            // This retry loop always ends: there are 14 tiles for 14 slots, so a free slot remains
            // for each one. It slows down as the slots fill.
            while(!lugarEncontrado) {//mientrasr no haya guardado

                if (opcionesARetornar[lugar].equals("NADA")) {//si ese lugar no tiene valor

                    lugarEncontrado = true;
                    opcionesARetornar[lugar] = opciones[j];//ponga en ese lugar la nueva respeusta, y no seguira dentro del while pues ya encontro valor

                }

                else {
                    lugar = (int)(Math.random() * longitudOpciones);//creo otro numero y se repite el proceso hasta encontrar el indice
                }

            }

        }

        Vector<String> retorno = new Vector<String>();
        for(j = 0; j < longitudOpciones; j++) {

            retorno.add(opcionesARetornar[j]);

        }

        return retorno;
    }

}
